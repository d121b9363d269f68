/*
 * Loads the seller's chat dialogs, maps them into ChatDialog items and publishes the result as a
 * State through viewStateLiveData. Screen setup clears old subscriptions and starts a fresh load.
 * It may also open a fullscreen confirm screen once and reloads whenever a "company_update" signal
 * arrives. Each load keeps its filter and search inside State.Content, so the next load reuses
 * them unless it is given new ones or the state was reset. Subscriptions live in
 * compositeDisposable, and clearing it cancels any load still in flight before a new one starts.
 */
package ru.renlero.seller_app.chats.presentation.dialogs

import android.content.Context
import analytics2.AnalyticsApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import confirmscreen.FullscreenConfirmScreen
import events.SellerEventBus
import dialogs.fullscreen.FullscreenConfirmProvider
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.launch
import screen.ScreenBuilder
import notifications.CheckNotificationDialogNecessityUseCase
import notifications.SetNotificationDialogAsShownUseCase
import app.navigation.routes.TopicPickDialogScreen
import app.chat.dateformat.schedulersIoToMain
import settings.SettingsRepository
import ru.renlero.seller_app.chats.data.ChatsRepository
import ru.renlero.seller_app.chats.domain.ChatsRepositoryUseCase
import ru.renlero.seller_app.chats.domain.DialogMapper
import ru.renlero.seller_app.chats.domain.GetIssueTopicsUseCase
import ru.renlero.seller_app.chats.domain.LoadDialogsUseCase
import ru.renlero.seller_app.chats.presentation.model.ChatDialog
import ru.renlero.seller_app.chats.presentation.model.MessageSource
import ru.renlero.seller_app.chats.presentation.model.TextMessage
import ru.renlero.seller_app.chats.presentation.topic_pick.IssueTopicPickDialogFragment
import ru.renlero.seller_app.common.presentation.model.PickExpandableItem
import ru.renlero.seller_app.core.DispatcherProvider
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.base.BaseViewModel
import ru.renlero.seller_app.core.base.DefaultUnitEvent
import ru.renlero.seller_app.core.base.NavigationCommand
import ru.renlero.seller_app.core.base.NavigationEvent
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.property_delegates.ViewStateDelegate
import ru.renlero.seller_app.core.utils.RxError
import ru.renlero.seller_app.core.utils.launchIoCoroutine
import ru.renlero.seller_app.core.utils.smartSubscribe

class DialogsViewModel(
    val context: Context,
    val schedulersFactory: DispatcherProvider,
    val loadDialogsUseCase: LoadDialogsUseCase,
    val mapUseCase: DialogMapper,
    val chatsRepository: ChatsRepository,
    val getIssueTopicsUseCase: GetIssueTopicsUseCase,
    val checkNotificationDialogNecessityUseCase: CheckNotificationDialogNecessityUseCase,
    val setNotificationDialogAsShownUseCase: SetNotificationDialogAsShownUseCase,
    val settingsRepository: SettingsRepository,
    val eventBus: SellerEventBus,
    val mainEventBus: ViewEventBus,
    val isShouldOpenNewChatDialogUseCase: ChatsRepositoryUseCase,
    val fullscreenConfirmDataFactory: FullscreenConfirmProvider,
    val screenRouter: ScreenRouter,
) : BaseViewModel() {
    val tag: String = "ChatsViewModel"
    override val screenName: String = "chats"

    val issueTopics = MutableLiveData<IssueTopicPickDialogFragment.ViewState>()
    val isLoading = MutableLiveData<Boolean>()

    val viewStateLiveData = MutableLiveData<State>(State.Idle)
    /**
     * Reads and writes go through ViewStateDelegate, which is bound to viewStateLiveData and
     * starts from Idle.
     */
    var viewState: State by ViewStateDelegate(viewStateLiveData, State.Idle)

    override fun onScreenClosed() {
        compositeDisposable.clear()
        getDialogs(true)
    }

    override fun completeScreenInit() {
        super.completeScreenInit()
        // Clearing first disposes any earlier load, so its onSuccess or onError cannot overwrite
        // the state set by this fresh load.
        compositeDisposable.clear()
        getDialogs(true, true)

        // The confirm screen is pushed only when the use case returns true. It is marked as shown
        // right after navigating, and the analytics user id is set to a value built from the
        // stored user id.
        if (checkNotificationDialogNecessityUseCase.execute()) {
            val confirmData = fullscreenConfirmDataFactory.confirmData
            val navScreen = FullscreenConfirmScreen(confirmData, "chat_disable_notifications_dialog")
            navigationEvents.setValue(
                NavigationEvent(
                    NavigationCommand.NavigateTo(
                        navScreen,
                        canDuplicate = false
                    )
                )
            )

            setNotificationDialogAsShownUseCase.execute()

            AnalyticsApi.DEFAULT.setUserId("chat_push_dialog_%d".format(settingsRepository.getUserId()))
        }

        // The subscription is launched in viewModelScope. Each signal resets the state to Idle
        // before reloading, so that reload counts as a first load and drops the previous filter
        // and search.
        viewModelScope.launch {
            mainEventBus.subscribeSignal("company_update") {
                compositeDisposable.clear()
                viewState = State.Idle
                getDialogs(true, true)
            }
        }
    }

    /**
     * Topic loading and navigation run in parallel, and the topic screen is opened without waiting
     * for the result. issueTopics moves to Loading on subscribe, then to Content, or to Error
     * together with handleError.
     */
    fun getIssueTopics() {
        getIssueTopicsUseCase.execute()
            .schedulersIoToMain(schedulersFactory)
            .doOnSubscribe { issueTopics.setValue(IssueTopicPickDialogFragment.ViewState.Loading) }
            .doOnError { issueTopics.setValue(IssueTopicPickDialogFragment.ViewState.Error) }
            .cast(Any::class.java)
            .smartSubscribe(
                context = context,
                tag = tag,
                onSuccess = { issueTopics.setValue(IssueTopicPickDialogFragment.ViewState.Content(it as List<PickExpandableItem>)) },
                onError = { handleError(RxError(it.message.orEmpty(), it)) }
            )
            .addTo(compositeDisposable)

        val topicPickScreen = ScreenBuilder(TopicPickDialogScreen)
        topicPickScreen.build()
        screenRouter.navigateTo(topicPickScreen)
    }

    fun getDialogs(
        withSearch: Boolean = false,
        clearCurrentState: Boolean = false,
        search: String? = null,
        filterType: FilterType? = null,
    ) {
        // This value is captured before any reset. It decides both the last argument to
        // loadDialogs and how errors are handled.
        val isContentBefore = viewState is State.Content
        // apply returns the old state object while viewState becomes Idle. The reads below then
        // see Idle. For example, with Content(filter = NEW, search = "abc") and clearCurrentState
        // true, the filter falls back to ALL and the keyword to null unless arguments are passed.
        val currentStateBeforeReset = if (clearCurrentState) {
            viewState.apply { viewState = State.Idle }
        } else null
        // The explicit argument wins, then the filter of the current Content, then ALL.
        val filter = filterType ?: (viewState as? State.Content)?.filter ?: FilterType.ALL
        val keyword = search ?: (viewState as? State.Content)?.search
        loadDialogsUseCase.loadDialogs(withSearch, keyword, filter, !isContentBefore)
            .map {
                it.map { dialog ->
                    val type = mapUseCase.mapper.toDialogType(dialog.type, dialog.state)
                    // A blank title becomes null.
                    val title = dialog.title.takeIf { it.isNotBlank() }
                    // The preview is wrapped as a message whose id is the last read message id,
                    // with no user and USER as its source.
                    val message = TextMessage(
                        id = dialog.lastReadMessageId,
                        text = dialog.preview,
                        user = null,
                        date = dialog.updatedAt,
                        source = MessageSource.USER
                    )
                    ChatDialog(
                        id = dialog.id,
                        unreadCount = dialog.unread,
                        dialogName = title,
                        lastMessage = message,
                        type = type,
                        searchQuery = search
                    )
                }
            }
            .schedulersIoToMain(schedulersFactory)
            .doOnSuccess {
                // The total is summed over the repository's in-memory dialogs, not the mapped
                // list. It is emitted as "total_unread" on an IO coroutine.
                val totalUnread = chatsRepository.chatsInMemoryStorage.dialogs.sumOf { it.unread }
                launchIoCoroutine(CoroutineErrorHandler(screenName)) {
                    eventBus.emit("total_unread", totalUnread)
                }
            }
            .doOnDispose(ResetFlagRunnable(this))
            .cast(Any::class.java)
            .smartSubscribe(
                context = context,
                tag = tag,
                onSuccess = {
                    viewState = State.Content(it as List<ChatDialog>, keyword, filter)
                },
                onError = {
                    handleError(RxError(it.message.orEmpty(), it))
                    if (isContentBefore) {
                        eventLiveData.setValue(DefaultUnitEvent())
                        currentStateBeforeReset?.let { viewState = it }
                    } else {
                        viewState = State.Error
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * ALL is the fallback when neither an argument nor the current Content supplies a filter.
     */
    enum class FilterType {
        ALL,
        NEW,
        CLIENTS,
        SUPPORT;

        companion object
    }

    /**
     * Idle is both the initial state and the state after a reset. Only Content carries search and
     * filter forward to the next load.
     */
    sealed class State {
        object Idle : State()
        object Error: State()
        data class Content(val dialogs: List<ChatDialog>, val search: String?, val filter: FilterType) : State()
    }
}
