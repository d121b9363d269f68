/*
 * On click, trims the field's text, clears the field, then hands the trimmed text to the send
 * callback; whitespace-only input arrives as an empty string.
 */
package ru.renlero.seller_app.chats.presentation.chat.view

import android.view.View

import databinding.ChatMessageInputBinding

class SendMessageClickListener(
    private val binding: ChatMessageInputBinding,
    private val inputView: ChatMessageInputView
) : View.OnClickListener {

    override fun onClick(v: View) {
        val text = binding.edit.text.toString().trim()
        binding.edit.setText("")
        inputView.onSendClickListener?.invoke(text)
    }

}
