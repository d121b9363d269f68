/*
 * Drives the new-issue screen. Screen args fill five late-set fields and the topic titles in
 * state, and message edits toggle the send button. Sending creates a chat on an IO coroutine and
 * then opens it. OnArgsTaken has to run before SendRequest, because the request reads three of
 * those fields. Loading and error flags bracket the request; on failure SendErrorHandler resets
 * them and adds an error side effect. Back just closes the screen.
 */
package ru.renlero.seller.messenger.newIssue.presentation

import screen.ScreenState
import app.messenger.screens.MessengerChatListScreen
import app.messenger.screens.MessengerChatScreen
import app.messenger.screens.MessengerNewIssueScreen
import ru.renlero.seller.messenger.data.model.CreateNewChatRequest
import ru.renlero.seller.messenger.domain.MessengerApiHolder
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import screen.ScreenBuilder

class NewIssueViewModel(
    private val createNewIssueChatUseCase: MessengerApiHolder,
    private val router: ScreenRouter
) : FlowViewModel<NewIssueViewState, NewIssueAction>(initialState = NewIssueViewState()) {
    /**
     * Also passed to SendErrorHandler as the log tag for send errors.
     */
    override val screenName: String = "newIssue"

    /**
     * These are set only in OnArgsTaken. The two names also go into the view state, while the
     * three ids go only into the send request.
     */
    var topicName: String by LateInitProperty(errorMessage = "Аргумент topic не передан")
    var subTopicName: String by LateInitProperty(errorMessage = "Аргумент subTopic не передан")
    var topicId: String by LateInitProperty(errorMessage = "Аргумент topicId не передан")
    var subTopicId: String by LateInitProperty(errorMessage = "Аргумент subTopicId не передан")
    var componentId: String by LateInitProperty(errorMessage = "Аргумент componentId не передан")

    override fun handleAction(action: NewIssueAction) {
        when (action) {
            is NewIssueAction.OnArgsTaken -> {
                with(action.args) {
                    topicName = MessengerNewIssueScreen.topicNameArg.getRequiredArg()
                    subTopicName = MessengerNewIssueScreen.subTopicNameArg.getRequiredArg()
                    topicId = MessengerNewIssueScreen.topicIdArg.getRequiredArg()
                    subTopicId = MessengerNewIssueScreen.subtopicIdArg.getRequiredArg()
                    componentId = MessengerNewIssueScreen.componentIdArg.getRequiredArg()
                }

                // Copies only the two titles into state; the ids stay in the fields for the send
                // request.
                setViewState(
                    viewState.copy(
                        topic = topicName,
                        subTopic = subTopicName
                    )
                )
            }

            is NewIssueAction.ChangeMessage -> {
                // Blank text, for example three spaces, keeps the send button off; any text with a
                // non-space character enables it.
                setViewState(
                    viewState.copy(
                        message = action.message,
                        sendButtonEnabled = action.message.isNotBlank()
                    )
                )
            }

            is NewIssueAction.SendRequest -> launchIoCoroutineWithContext(
                errorHandler = SendErrorHandler(
                    tag = screenName,
                    viewModel = this
                )
            ) {
                // Clears an earlier error and shows loading before the call. If the call throws,
                // the rest of this block is skipped and SendErrorHandler resets the flags instead.
                setViewState(
                    viewState.copy(
                        isError = false,
                        isLoading = true
                    )
                )
                // The message comes from the view state, not from an action. The path is topicId
                // then subTopicId (sent as the cause ids), and componentId goes with them.
                val newChat = createNewIssueChatUseCase.api.createNewIssueChat(
                    CreateNewChatRequest(
                        text = viewState.message,
                        topicId = listOf(topicId, subTopicId),
                        componentId = componentId
                    )
                )
                // Reached only when the create call returns, so loading is cleared before
                // navigation starts.
                setViewState(
                    viewState.copy(
                        isError = false,
                        isLoading = false
                    )
                )
                // The created chat is opened through its deeplink; the remaining screen args are cleared
                val screenBuilder = ScreenBuilder(MessengerChatScreen)
                // The id of the chat just created is put into the user_id parameter of the
                // deeplink.
                screenBuilder.put(
                    MessengerChatScreen.deeplinkArg,
                    "ozon://messenger?channel=SCRM&user_id=${newChat.id}&chatType=support"
                )
                screenBuilder.put(MessengerChatScreen.chatIdArg, null)
                screenBuilder.put(MessengerChatScreen.dialogTypeArg, null)
                screenBuilder.put(MessengerChatScreen.idArg, null)
                screenBuilder.put(MessengerChatScreen.dialogTitleArg, null)
                screenBuilder.put(MessengerChatScreen.dialogStateArg, null)
                screenBuilder.build()
                // The chat screen is opened with the chat-list screen passed as screen state
                // through the options builder.
                router.navigateTo(
                    screen = screenBuilder,
                    optionsBuilder = {
                        screen = ScreenState(MessengerChatListScreen)
                    }
                )
            }

            is NewIssueAction.Back -> router.close()
        }
    }
}
