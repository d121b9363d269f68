/*
 * Drives one chat screen: it picks a strategy from the screen arguments, loads paged messages
 * through it, sends text and file messages, and starts file downloads. completeScreenInit must run
 * first, because every load and send goes through currentStrategy, which it assigns. List changes
 * are written as new State values through viewState, so the screen gets the message list, progress
 * flag, error flag and pagination footer together. After the first successful send in a new chat,
 * the strategy is swapped for an existing-chat one holding the returned dialog id. File uploads
 * report progress into the matching FileMessage while the send is still running.
 */
package ru.renlero.seller_app.chats.presentation.chat

import analytics.Analytics
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import ui.layout.attr.KeyProvider
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import okhttp3.MultipartBody
import okhttp3.m_2
import pagination.PaginationState
import permissions.PermissionRequester
import app.navigation.routes.ChatScreen
import ru.renlero.seller_app.R
import ru.renlero.seller_app.chats.data.model.Dialog
import ru.renlero.seller_app.chats.data.model.PushDialog
import ru.renlero.seller_app.chats.presentation.chat.strategy.ChatStrategy
import ru.renlero.seller_app.chats.presentation.chat.strategy.ExistingChatStrategy
import ru.renlero.seller_app.chats.presentation.chat.strategy.NewChatStrategy
import ru.renlero.seller_app.chats.presentation.model.ChatDialog
import ru.renlero.seller_app.chats.presentation.model.ChatMessage
import ru.renlero.seller_app.chats.presentation.model.FileMessage
import ru.renlero.seller_app.core.CoroutineLauncher
import ru.renlero.seller_app.core.DispatcherProvider
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.core.base.BaseViewModel
import ru.renlero.seller_app.core.base.UnitEvent
import ru.renlero.seller_app.core.chats.data.model.MimeType
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.property_delegates.ViewStateDelegate
import ru.renlero.seller_app.core.ui.presentation.item.CommonPaginationFooterItem
import ru.renlero.seller_app.core.utils.RxErrorUtil
import rxutils.applySchedulers
import app.core.time.UiText
import app.network.upload.UploadRequestBody

/**
 * The two strategy providers are asked for an instance only when a strategy is chosen at init or
 * swapped after the first send.
 */
internal class ChatViewModel(
    context: Context,
    schedulersFactory: DispatcherProvider,
    existingStrategy: KeyProvider<ExistingChatStrategy>,
    newStrategy: KeyProvider<NewChatStrategy>,
    eventBus: ViewEventBus,
    appCoroutineScope: CoroutineLauncher,
    screenRouter: ScreenRouter,
    permissionsRepository: PermissionRequester
) : BaseViewModel() {

    override val screenName: String = "chat"

    private val context: Context = context
    private val schedulersFactory: DispatcherProvider = schedulersFactory
    private val existingStrategy: KeyProvider<ExistingChatStrategy> = existingStrategy
    private val newStrategy: KeyProvider<NewChatStrategy> = newStrategy
    /**
     * Internal rather than private because the onChatClickBack extension emits through it.
     */
    internal val eventBus: ViewEventBus = eventBus
    private val appCoroutineScope: CoroutineLauncher = appCoroutineScope
    private val screenRouter: ScreenRouter = screenRouter
    /**
     * Internal so the onFileMessageClicked extension can request the storage permission before a
     * download.
     */
    internal val permissionsRepository: PermissionRequester = permissionsRepository

    private val logTag: String = "ChatViewModel"
    /**
     * Stays unassigned if completeScreenInit closes the screen for missing arguments, which is why
     * logScreenName checks isInitialized first.
     */
    private lateinit var currentStrategy: ChatStrategy
    /**
     * Keyed by the id DownloadManager returns from enqueue, holding the message as it was before
     * being marked loading.
     */
    private val downloadMessages: MutableMap<Long, ChatMessage> = LinkedHashMap<Long, ChatMessage>()
    /**
     * Must be set before completeScreenInit, which reads every chat argument from it.
     */
    lateinit var arguments: ScreenArgs<ChatScreen>
    val toolbarData: MutableLiveData<ToolbarData> = MutableLiveData<ToolbarData>()
    val inputData: MutableLiveData<ChatViewModel.InputData> =
        MutableLiveData<ChatViewModel.InputData>()
    val messagesLoaded: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val viewStateLiveData: MutableLiveData<State> = MutableLiveData(State().withProgress())
    /**
     * Starts in progress so the screen shows a loader until the first page-one load finishes.
     */
    internal var viewState: State by ViewStateDelegate(viewStateLiveData, State().withProgress())

    override fun logScreenName() {
        // chat_type is sent only once a strategy exists; otherwise params is null.
        val chatType = if (this::currentStrategy.isInitialized) currentStrategy.dialogType else null
        Analytics.logEvent(
            AnalyticsEvent.DefaultScreenViewEvent(
                screenName = screenName,
                params = chatType?.let { mapOf("chat_type" to it) }
            )
        )
    }

    override fun onScreenClosed() {
        // Resets to page one, clears any pagination error and reloads, so the list starts again
        // from the first page.
        downloadMessages.clear()
        viewState.paginationState.run {
            page = 1
            error = null
        }
        loadMessages(1)
    }

    override fun completeScreenInit() {
        super.completeScreenInit()

        // A PushDialog is built only when type, state, id and title are all present; enumValueOf
        // throws for a name that matches no constant.
        val pushDialog: PushDialog? = arguments.getOptionalArg(ChatScreen.dialogTypeArg)?.let {
            val dialogType = enumValueOf<Dialog.Type>(it)
            arguments.getOptionalArg(ChatScreen.dialogStateArg)?.let {
                val dialogState = enumValueOf<Dialog.State>(it)
                val dialogId = arguments.getOptionalArg(ChatScreen.dialogIdArg)
                val dialogTitle = arguments.getOptionalArg(ChatScreen.dialogTitleArg)
                if (dialogId != null && dialogTitle != null) {
                    PushDialog(
                        id = dialogId,
                        type = dialogType,
                        title = dialogTitle,
                        state = dialogState
                    )
                } else {
                    null
                }
            }
        }

        // An existing dialog takes precedence; a new chat is opened only when topic, subtopic and
        // component ids are all present.
        currentStrategy = if (pushDialog != null) {
            existingStrategy.get().apply { this.pushDialog = pushDialog }
        } else {
            val isValidArguments = arguments.getOptionalArg(ChatScreen.topicIdArg) != null &&
                    arguments.getOptionalArg(ChatScreen.subtopicIdArg) != null &&
                    arguments.getOptionalArg(ChatScreen.componentIdArg) != null

            if (isValidArguments) {
                newStrategy.get().apply {
                    topicId = arguments.getOptionalArg(ChatScreen.topicIdArg)
                    subtopicId = arguments.getOptionalArg(ChatScreen.subtopicIdArg)
                    // The component id argument is stored as the strategy's draft text.
                    draftText = arguments.getOptionalArg(ChatScreen.componentIdArg)
                }
            } else {
                Analytics.logMessage(
                    message = "Initialization failed: arguments = $arguments",
                    logTag = logTag
                )
                // Returning here skips the toolbar, input and first load, leaving currentStrategy
                // unset.
                screenRouter.close()
                return
            }
        }

        toolbarData.value = currentStrategy.titleState
        inputData.value = currentStrategy.inputState
        loadMessages(page = 1)
    }

    fun appendMessage(message: ChatMessage) {
        // Building a fresh State clears the progress and error flags and leaves page at
        // PaginationState's default, keeping only hasNext and the list with the message added at
        // the end.
        viewState = State(
            paginationState = PaginationState(
                hasNext = viewState.paginationState.hasNext,
                items = viewState.paginationState.items + listOf(message),
            )
        )
    }

    internal fun loadMessages(page: Int) {
        // Captured before subscribing, so it tells whether content was on screen before this load
        // changed the state.
        val isNotEmpty =
            viewState.paginationState.footer != null || viewState.paginationState.items.isNotEmpty()
        RxErrorUtil.smartSubscribe(
            subscription = currentStrategy.loadMessages(page)
                .applySchedulers(schedulersFactory)
                .doOnSubscribe {
                    // Later pages show a loading footer under the list; page one instead puts the
                    // whole screen into progress via withProgress.
                    val newPaginationState = viewState.paginationState.copy(
                        footer = if (viewState.paginationState.page > 1) {
                            CommonPaginationFooterItem.Factory.createLoading()
                        } else {
                            null
                        }
                    )
                    viewState = if (newPaginationState.footer != null) {
                        viewState.copy(paginationState = newPaginationState)
                    } else {
                        viewState.withProgress()
                    }
                }
                .map {
                    // The page is read from viewState, not from the page argument, so the footer
                    // and merge logic follow whatever page the state holds.
                    State(
                        paginationState = PaginationState(
                            hasNext = it.hasNext,
                            page = viewState.paginationState.page,
                            items = it.messages,
                        )
                    )
                },
            context = context,
            logTag = logTag,
            onResult = {
                val items = viewState.paginationState.items
                if (it.paginationState.page > 1) {
                    // For later pages the items already shown are appended after the newly loaded
                    // ones; page one replaces the list. For example, on page 2 with 20 items shown
                    // and 20 loaded, the new list has 40, the loaded ones first.
                    it.paginationState.items += items
                }
                viewState = it
                messagesLoaded.value = true
            },
            onError = {
                handleUnauthorized(it)
                val newPaginationState = viewState.paginationState.copy(
                    footer = if (viewState.paginationState.page > 1) {
                        CommonPaginationFooterItem.Factory.createError()
                    } else {
                        null
                    },
                )
                viewState = when {
                    // With content already on screen, an event is posted and the list stays,
                    // gaining an error footer on later pages.
                    isNotEmpty -> {
                        eventLiveData.value = UnitEvent()
                        viewState.copy(isProgress = false, paginationState = newPaginationState)
                    }

                    newPaginationState.footer != null -> {
                        viewState.copy(isProgress = false, paginationState = newPaginationState)
                    }

                    else -> {
                        // Nothing was shown and this is page one, so the whole screen becomes the
                        // error state.
                        State(isError = true)
                    }
                }
            },
        ).addTo(compositeDisposable)
    }

    internal fun downloadFile(message: ChatMessage) {
        // Only a FileMessage with a URL can be downloaded; anything else returns without effect.
        val uri = (message as? FileMessage)?.fileUrl ?: return
        // An isLoading of null or false allows a start; true means this message is already shown
        // as downloading.
        if (message.isLoading != true) {
            val name = message.fileName
            val request = DownloadManager.Request(Uri.parse(uri))
                .setTitle(name)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    downloadFileName(name),
                )
            val downloadId = (context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager)
                ?.enqueue(request)
            // A null id, when the download service is unavailable, or -1 leaves the message
            // unchanged; otherwise the list shows it loading and the id is recorded.
            if (downloadId != null && downloadId != -1L) {
                replaceFileMessage(fileMessage = message.copy(isLoading = true))
                downloadMessages[downloadId] = message
            }
        }
    }

    private fun downloadFileName(name: String?): String? {
        // Keeps only the part after the last slash and then the last backslash: "x/y\z.pdf" gives
        // "z.pdf", while "a/.." gives ".." and falls back to "file". A null name returns null.
        val baseName = name?.substringAfterLast('/')?.substringAfterLast('\\') ?: return null
        return baseName.takeUnless { it.isBlank() || it == "." || it == ".." } ?: "file"
    }

    fun sendMessage(text: String, messageId: String, context: Context, uri: Uri?) {
        // A multipart part is built only when a uri is given; the file name falls back to "file"
        // when m_2.f returns null.
        val filePart = uri?.let {
            val fileName = m_2.f(this.context, it) ?: "file"
            val uploadRequestBody = UploadRequestBody(this.context, it)
            // Progress is tracked only when m_2.h returns MimeType.FILE; each value, cut to an
            // Int, is written into the FileMessage whose messageId matches.
            if (m_2.h(this.context, it) == MimeType.FILE) {
                uploadRequestBody.progressSubject
                    .subscribeOn(schedulersFactory.getIoScheduler())
                    .observeOn(schedulersFactory.getMainThreadScheduler())
                    .subscribeBy {
                        val items = viewState.paginationState.items.toMutableList()
                        val itemIndex =
                            items.indexOfFirst { it is FileMessage && it.messageId == messageId }
                        if (itemIndex != -1) {
                            items[itemIndex] =
                                (items[itemIndex] as? FileMessage)?.copy(progress = it.toInt())
                                    ?: return@subscribeBy
                            viewState = State(
                                paginationState = PaginationState(
                                    hasNext = viewState.paginationState.hasNext,
                                    items = items,
                                )
                            )
                        }
                    }.addTo(compositeDisposable)
            }
            MultipartBody.Part.createFormData(
                "file",
                fileName,
                uploadRequestBody
            )
        }

        RxErrorUtil.smartSubscribe(
            subscription = currentStrategy.sendMessage(text, filePart)
                .applySchedulers(schedulersFactory)
                .doOnSubscribe {
                    // A new chat marks messages as not loaded while sending; doFinally sets the
                    // flag back to true after success or error.
                    if (currentStrategy is NewChatStrategy) {
                        messagesLoaded.value = false
                    }
                }
                .doOnSuccess {
                    val firstResult = it.first()
                    // The first send in a new chat creates the dialog, so later loads and sends
                    // use an existing-chat strategy holding the returned dialogId, and the toolbar
                    // gains its refresh button.
                    if (currentStrategy !is ExistingChatStrategy) {
                        currentStrategy = existingStrategy.get().apply {
                            dialogId = firstResult.dialogId
                        }
                        toolbarData.value = toolbarData.value?.run {
                            ToolbarData(
                                title = title,
                                dialogType = dialogType,
                                showRefresh = true,
                            )
                        }
                    }
                }
                .doFinally {
                    messagesLoaded.value = true
                },
            context = context,
            logTag = logTag,
            onResult = {
                val items = viewState.paginationState.items.toMutableList()
                if (it.isEmpty()) {
                    // An empty reply is reported as an unknown error and the placeholder message
                    // stays in the list.
                    emitErrorEvent(
                        UiText.ArgumentsText(R.string.error_app_unknown, emptyArray<Any>().toList()),
                        null
                    )
                } else {
                    // The placeholder with this messageId is replaced by the server's messages:
                    // after reversing, the first takes its slot and the rest go to the end. A
                    // reply [A, B] becomes [B, A], so B replaces the placeholder and A is
                    // appended. If no placeholder is found, nothing changes.
                    val index = items.indexOfFirst { (it as ChatMessage).id == messageId }
                    if (index != -1) {
                        it.map { it.toChatMessage() }.reversed().forEachIndexed { i, message ->
                            if (i == 0) {
                                items[index] = message
                            } else {
                                items.add(message)
                            }
                        }
                        viewState = State(
                            paginationState = PaginationState(
                                hasNext = viewState.paginationState.hasNext,
                                items = items,
                            )
                        )
                    }
                }
            },
            onError = {
                handleUnauthorized(it)
                reportError(it)
                val items = viewState.paginationState.items.toMutableList()
                items.removeIf { (it as ChatMessage).id == messageId }
                viewState = State(paginationState = viewState.paginationState.copy(items = items))
            },
        ).addTo(compositeDisposable)
    }

    private fun replaceFileMessage(fileMessage: FileMessage) {
        val items = viewState.paginationState.items.toMutableList()
        // Finds the item by the file message's messageId and swaps in the new copy; the fresh
        // State keeps hasNext but clears the flags.
        val index = items.indexOfFirst { (it as ChatMessage).id == fileMessage.messageId }
        items[index] = fileMessage
        viewState = State(
            paginationState = PaginationState(
                hasNext = viewState.paginationState.hasNext,
                items = items,
            )
        )
    }

    /**
     * Whole-screen state: a full-screen progress flag, a full-screen error flag, and the paged
     * message list with its footer.
     */
    data class State(
        val isProgress: Boolean = false,
        val isError: Boolean = false,
        val paginationState: PaginationState = PaginationState()
    ) {
        fun withProgress(): State {
            // Leaving an error starts over from a blank State, dropping the list; otherwise
            // progress is added and the list is kept.
            return if (isError) {
                State(isProgress = true)
            } else {
                copy(isProgress = true)
            }
        }
    }

    data class ToolbarData(
        val title: UiText?,
        val dialogType: ChatDialog.Type,
        val showRefresh: Boolean
    )

    /**
     * Supplied by the strategy's inputState and decides whether the text input and attach control
     * are shown.
     */
    data class InputData(val showInput: Boolean, val showAttach: Boolean)
}
