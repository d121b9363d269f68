/*
 * Drives the chat screen before a support dialog exists. It shows a single info message built from
 * the chosen topic and subtopic, both looked up in the in-memory cache. Sending creates the chat
 * through the use case. topicId and subtopicId must be set before messages are loaded or sent.
 */
package ru.renlero.seller_app.chats.presentation.chat.strategy

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.StyleSpan
import io.reactivex.Single
import okhttp3.MultipartBody
import ru.renlero.seller_app.R
import ru.renlero.seller_app.chats.data.ChatsRepository
import ru.renlero.seller_app.chats.data.model.IssueTopic
import ru.renlero.seller_app.chats.data.model.Message
import ru.renlero.seller_app.chats.domain.CreateNewChatUseCase
import ru.renlero.seller_app.chats.presentation.chat.ChatViewModel
import ru.renlero.seller_app.chats.presentation.model.ChatDialog
import ru.renlero.seller_app.chats.presentation.model.ChatMessage
import ru.renlero.seller_app.chats.presentation.model.InfoMessage
import ru.renlero.seller_app.chats.presentation.model.MessagesResult
import app.core.time.UiText

internal class NewChatStrategy(
  private val createNewChatUseCase: CreateNewChatUseCase,
  private val chatsRepository: ChatsRepository,
) : ChatStrategy {

  /**
   * Set by the caller before first use; draftText is passed on as the security component when
   * sending.
   */
  var topicId: String? = null
  var subtopicId: String? = null
  var draftText: String? = null

  /**
   * An unset id throws IllegalArgumentException; an id missing from the cache throws
   * IllegalStateException. Only top-level topics are searched.
   */
  private val topicLazy: Lazy<IssueTopic> = lazy {
    val topicId = requireNotNull(topicId) { "topicId is null" }
    checkNotNull(
      value = chatsRepository.chatsInMemoryStorage.topics.find { topic -> topic.id == topicId },
      lazyMessage = { "Topic with id: $topicId not found in cache" }
    )
  }
  private val topic by topicLazy

  private val subtopicLazy: Lazy<IssueTopic> = lazy {
    val subtopicId = requireNotNull(subtopicId) { "subtopicId is null" }
    // Searches the subtopics of every cached topic, treating null lists as empty, and takes the
    // first id match.
    checkNotNull(
      value = chatsRepository.chatsInMemoryStorage.topics
        .flatMap { topic ->
          topic.subTopics.orEmpty()
        }
        .find { subtopic -> subtopic.id == subtopicId },
      lazyMessage = { "Subtopic with id: $subtopicId not found in cache" }
    )
  }
  private val subtopic by subtopicLazy

  /**
   * The text field is shown with the send button hidden.
   */
  override fun getInputState(): ChatViewModel.InputState {
    return ChatViewModel.InputState(
      showEditText = true,
      showSendButton = false,
    )
  }

  override fun loadMessages(limit: Int): Single<MessagesResult> {
    val subtopic = SpannableStringBuilder().apply {
      val headerTextStyle = StyleSpan(Typeface.BOLD)
      // The builder is empty, so the start is 0 and the bold span covers exactly the topic name.
      // With INCLUSIVE_EXCLUSIVE, text inserted at the span start is bolded and text appended
      // after it is not.
      val headerTextStart = length
      append(topic.name)
      setSpan(headerTextStyle, headerTextStart, length, SPAN_INCLUSIVE_EXCLUSIVE)
      // The second line, with no span, follows the newline.
      append("\n")
      append(subtopic.name)
    }

    // SpannedString freezes an immutable copy of the builder's text and spans.
    val subtopicMessage = InfoMessage(InfoMessage.Content.Text(SpannedString(subtopic)))

    // hasNext is false, so no further page is requested; the list holds this one message.
    return Single.just(
      MessagesResult(
        messages = mutableListOf<ChatMessage>(subtopicMessage),
        hasNext = false
      )
    )
  }

  override fun sendMessage(
    text: String,
    attachment: MultipartBody.Part?,
  ): Single<List<Message>> {
    // fromCallable defers reading draftText until subscription. A topic or subtopic lookup failure
    // inside flatMap reaches the subscriber as an error, not a throw.
    return Single.fromCallable { draftText.orEmpty() }
      .flatMap { safeComponentId ->
        createNewChatUseCase.createChat(
          text = text,
          topicId = topic.id,
          subtopicId = subtopic.id,
          securityComponent = safeComponentId
        )
      }
  }

  /**
   * Always null, since no dialog exists yet.
   */
  override fun getDialogType(): String? = null

  /**
   * Fixed title resource and OPENED_SUPPORT type, with showChecked false.
   */
  override fun getTitleState(): ChatViewModel.TitleState {
    return ChatViewModel.TitleState(
      title = UiText.Resource(R.string.chats_new_chat_title),
      dialogType = ChatDialog.Type.OPENED_SUPPORT,
      showChecked = false,
    )
  }
}
