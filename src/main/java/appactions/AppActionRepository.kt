package appactions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** What a screen asks the device to do outside the app: here, put text on the clipboard. */
class AppActionRepository(private val context: Context) {

    /** Puts [text] on the clipboard; false when the device has no clipboard service. */
    fun copyToClipboard(text: String): Boolean {
        val clipboard = context.getSystemService(ClipboardManager::class.java) ?: return false
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
        return true
    }
}
