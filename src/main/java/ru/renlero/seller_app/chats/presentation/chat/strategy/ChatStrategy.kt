/*
 * Defines the contract a chat screen uses to get its input and title state, load a page of
 * messages, send a message and report the dialog type.
 */
package ru.renlero.seller_app.chats.presentation.chat.strategy

import io.reactivex.Single
import okhttp3.MultipartBody
import ru.renlero.seller_app.chats.data.model.Message
import ru.renlero.seller_app.chats.presentation.chat.ChatViewModel
import ru.renlero.seller_app.chats.presentation.model.MessagesResult

internal interface ChatStrategy {
  fun getInputState(): ChatViewModel.InputState
  fun loadMessages(limit: Int): Single<MessagesResult>
  fun sendMessage(text: String, attachment: MultipartBody.Part?): Single<List<Message>>
  /**
   * Shown implementations return null when no dialog type is known.
   */
  fun getDialogType(): String?
  fun getTitleState(): ChatViewModel.TitleState
}
