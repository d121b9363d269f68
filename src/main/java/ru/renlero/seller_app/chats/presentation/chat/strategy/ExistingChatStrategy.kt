/*
 * Drives the chat screen for a dialog that already exists, resolving that dialog once from a push
 * payload or from the repository by id. Input state, title state and dialog type are derived from
 * the resolved dialog. Messages are fetched and mapped to presentation items, then decorated with
 * system messages, and the cached unread counter is cleared. Sending serializes a request and
 * posts it with an optional attachment. dialogId or pushDialog must be set before any member reads
 * the dialog.
 */
package ru.renlero.seller_app.chats.presentation.chat.strategy

import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.renlero.seller_app.chats.data.ChatsRepository
import ru.renlero.seller_app.chats.data.model.Dialog
import ru.renlero.seller_app.chats.data.model.Message
import ru.renlero.seller_app.chats.data.model.PushDialog
import ru.renlero.seller_app.chats.data.model.SendMessageRequest
import ru.renlero.seller_app.chats.domain.AddSystemMessagesUseCase
import ru.renlero.seller_app.chats.domain.DialogMappers
import ru.renlero.seller_app.chats.domain.GetMessagesUseCase
import ru.renlero.seller_app.chats.domain.MapMessagesToPresentationUseCase
import ru.renlero.seller_app.chats.domain.MarkMessagesReadUseCase
import ru.renlero.seller_app.chats.presentation.chat.ChatViewModel
import ru.renlero.seller_app.chats.presentation.model.ChatClosedMessage
import ru.renlero.seller_app.chats.presentation.model.InfoMessage
import ru.renlero.seller_app.chats.presentation.model.MessagesResult
import app.core.time.UiText
import user.UserRepository

internal class ExistingChatStrategy(
  private val chatsRepository: ChatsRepository,
  private val userRepository: UserRepository,
  private val getMessagesUseCase: GetMessagesUseCase,
  private val dialogMapper: DialogMappers.DialogMapper,
  private val addSystemMessagesUseCase: AddSystemMessagesUseCase,
  private val mapMessagesToPresentationUseCase: MapMessagesToPresentationUseCase,
  private val markMessagesReadUseCase: MarkMessagesReadUseCase,
) : ChatStrategy {

  /**
   * Set by the caller before first use; pushDialog wins over dialogId when both are present.
   */
  var dialogId: String? = null
  var pushDialog: PushDialog? = null

  /**
   * Resolved on first access only. If the initializer throws, Kotlin's lazy stays uninitialized,
   * so the next access tries again.
   */
  private val dialogLazy: Lazy<PushDialog> = lazy {
    pushDialog ?: run {
      // Synchronous lookup on the calling thread; an unset dialogId throws IllegalStateException.
      val restDialog = chatsRepository.findDialogById(id = checkNotNull(dialogId) { "Can't get dialog without dialogId" })
      PushDialog(
        id = restDialog.id,
        type = restDialog.type,
        title = restDialog.title,
        state = restDialog.state,
      )
    }
  }

  private val dialog by dialogLazy

  override fun getInputState(): ChatViewModel.InputState {
    // Example: a closed SUPPORT dialog hides the text field but keeps the send button; a
    // NOTIFICATION dialog hides both.
    val isSendEnabled = dialog.state != Dialog.State.CLOSED && dialog.type != Dialog.Type.NOTIFICATION

    return ChatViewModel.InputState(
      showEditText = isSendEnabled,
      showSendButton = dialog.type != Dialog.Type.NOTIFICATION,
    )
  }

  override fun loadMessages(limit: Int): Single<MessagesResult> {
    // runCatching turns a failure to resolve the dialog into Single.error instead of a throw at
    // the call site; getInputState and getTitleState read the dialog directly and would throw.
    return runCatching { dialog }
      .map { dialog ->
        return@map getMessagesUseCase.fetchMessages(
          dialogId = dialog.id,
          dialogType = dialog.type,
          limit = limit
        )
          .flatMap(mapMessagesToPresentationUseCase::execute)
          .map { preLoadMessageResult ->
            // System messages depend on the chat type, its state and whether older messages remain
            val chatType = dialog.type
            val chatState = dialog.state
            val messages = preLoadMessageResult.messages
            // The checks form an else-if chain, so a closed SUPPORT dialog gets only the closed
            // marker at index 0 and never SupportStart. The start markers are appended only when
            // hasNext is false, meaning no older page remains.
            if (chatState == Dialog.State.CLOSED && chatType == Dialog.Type.SUPPORT) {
              messages.add(0, ChatClosedMessage())
            } else if (!preLoadMessageResult.hasNext && chatType == Dialog.Type.CHAT) {
              messages += InfoMessage(InfoMessage.Content.ChatStart)
            } else if (!preLoadMessageResult.hasNext && chatType == Dialog.Type.SUPPORT) {
              messages += InfoMessage(InfoMessage.Content.SupportStart)
            }
            // The same result object is returned, with its mutable list changed in place.
            preLoadMessageResult
          }
          .doOnSuccess {
            // Reset the unread counter of the cached dialog
            markMessagesReadUseCase.chatsRepository.chatsInMemoryStorage.dialogs
              .find { storedDialog -> storedDialog.id == dialog.id }
              ?.unreadCount = 0
          }
      }
      .getOrElse { Single.error(it) }
  }

  override fun sendMessage(
    text: String,
    attachment: MultipartBody.Part?,
  ): Single<List<Message>> {
    return runCatching { dialog }
      .map { dialog ->
        SendMessageRequest(
          type = dialog.type,
          id = dialog.id,
          sender = userRepository.getToken().orEmpty(),
          text = text,
        )
      }
      .map { sendMessageRequest ->
        val adapter = chatsRepository.moshi.adapter(SendMessageRequest::class.java)
        // The request is encoded as JSON by Moshi but labelled text/plain, then posted together
        // with the optional attachment.
        val mediaType = "text/plain".toMediaType()
        val requestBody = adapter.toJson(sendMessageRequest).toRequestBody(mediaType)
        // The single returned message is wrapped in a list to fit the interface.
        chatsRepository.api.sendMessage(requestBody, attachment)
          .map { message -> listOf(message) }
      }
      .getOrElse { Single.error(it) }
  }

  /**
   * Returns null instead of throwing when the dialog cannot be resolved.
   */
  override fun getDialogType(): String? = runCatching { dialog.type.toString() }.getOrNull()

  /**
   * A blank title becomes a null title; showChecked is always true here.
   */
  override fun getTitleState(): ChatViewModel.TitleState {
    return ChatViewModel.TitleState(
      title = dialog.title.takeIf(String::isNotBlank)?.let(UiText::Plain),
      dialogType = dialogMapper.toDialogType(dialog.type, dialog.state),
      showChecked = true,
    )
  }
}
