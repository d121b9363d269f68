/*
 * Copies a message's text to the clipboard as plain text when its view is long-pressed, then shows
 * a short confirmation toast.
 */
package ru.renlero.android.messenger.blocks.messagetext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.view.View
import android.view.View.OnLongClickListener
import android.widget.Toast
import ru.renlero.android.messenger.utils.view.TightTextView
import ru.renlero.seller_app.R

class CopyTextOnLongClickListener(
    private val view: TightTextView,
    private val text: Spannable,
) : OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // If the clipboard service is null, nothing is copied, but the toast below is still shown.
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null) {
            ClipData.newPlainText("", text.toString())?.let { clipboard.setPrimaryClip(it) }
        }

        Toast
            .makeText(view.context, view.context.getString(R.string.messenger_text_copy_success), Toast.LENGTH_SHORT)
            .show()

        // Returning false leaves the long click unconsumed, so the view's own long-click handling
        // still runs.
        return false
    }
}
