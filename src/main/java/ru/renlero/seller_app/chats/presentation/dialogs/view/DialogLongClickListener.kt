/*
 * A long-click listener that holds a view holder and a dialog. onLongClick always returns false,
 * so the long click is reported as not consumed.
 */
package ru.renlero.seller_app.chats.presentation.dialogs.view

import android.view.View
import ru.renlero.seller_app.chats.presentation.model.ChatDialog

class DialogLongClickListener(
    private val holder: ChatDialogViewHolder,
    private val dialog: ChatDialog
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean { return false }
}
