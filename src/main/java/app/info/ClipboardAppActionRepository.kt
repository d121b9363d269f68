package app.info

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * The app's actions on the system clipboard: the YouTube link dialog reads the copied link from it.
 */
class ClipboardAppActionRepository(private val context: Context) : AppActionRepository {

    /** Clipboard actions need no parent screen: enabled wherever a clipboard exists. */
    override fun isEnabledFor(parent: String?): Boolean = clipboard() != null

    override fun getKey(): String = Context.CLIPBOARD_SERVICE

    /** The text of the clipboard's first item, trimmed; null when the clipboard holds no text. */
    override fun getAppActionLink(): String? =
        clipboard()?.primaryClip
            ?.takeIf { it.itemCount > 0 }
            ?.getItemAt(0)
            ?.coerceToText(context)
            ?.toString()
            ?.trim()
            ?.takeIf { it.isNotEmpty() }

    override fun copyToClipboard(text: String): Boolean {
        val clipboard = clipboard() ?: return false
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
        return true
    }

    private fun clipboard(): ClipboardManager? =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
}
