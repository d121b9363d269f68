/*
 * Forwards each click to the input view's attach callback; when that callback is null, the click
 * does nothing.
 */
package ru.renlero.seller_app.chats.presentation.chat.view

import android.view.View

class MessageInputActionClickListener(
    private val inputView: ChatMessageInputView
) : View.OnClickListener {

    override fun onClick(v: View) {
        inputView.onAttachClickListener?.invoke()
    }

}
