/*
 * Drives the topic picker screen. Once the screen is marked ready, it loads issue topics on an IO
 * coroutine and stores them in view state in Content mode, while TopicsErrorHandler switches the
 * mode if loading fails. Clicking a topic that has children flips its isOpen flag, matched by
 * listKey at any depth. Clicking a leaf finds the top-level topic that contains it and navigates
 * to the new-issue screen with both names, both ids and the leaf's componentId.
 */
package ru.renlero.seller.messenger.picktopic.presentation

import kotlinx.coroutines.CoroutineScope

import ru.renlero.seller.messenger.domain.GetIssueTopicsUseCase
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

import app.messenger.screens.MessengerNewIssueScreen

import navigation.ScreenBuilder

import io.sentry.ViewTextHelpers

internal class IssueTopicPickerViewModel(
    private val getIssueTopicsUseCase: GetIssueTopicsUseCase,
    private val router: ScreenRouter,
) : FlowViewModel<IssueTopicPickerViewState, TopicPickerAction>(
    initialState = IssueTopicPickerViewState(),
) {

    companion object {
        const val INITIAL_LEVEL = 0
    }

    override fun screenName() = screenName

    /**
     * The error handler passes this name to logAndUnwrapException when a load fails.
     */
    override val screenName = "issueTopicPicker"

    /**
     * The base class runs first, then the initial load starts; both the first load and retries
     * share this launch setup.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        launchIoCoroutineWithContext(
            errorHandler = TopicsErrorHandler(screenName, this),
            block = loadTopics(),
        )
    }

    /**
     * Returns the block instead of running it, so each launch gets a fresh block. If the use case
     * throws, setViewState is skipped and the error handler sets the mode instead.
     */
    private fun loadTopics(): suspend CoroutineScope.() -> Unit = {
        val topics = getIssueTopicsUseCase()
        setViewState(
            viewState.copy(
                topics = topics,
                mode = IssueTopicPickerViewState.Mode.Content,
            ),
        )
    }

    override fun handleAction(action: TopicPickerAction) {
        when (action) {
            is TopicPickerAction.OnTopicClicked -> {
                // This mutable copy of the top-level list is written back at the end of every
                // click, including the leaf case, where it stays unchanged.
                val list = viewState.topics.toMutableList()
                if (action.topic.nodes.isNotEmpty()) {
                    (list.indexOfFirst { it.listKey == action.topic.listKey }).let { index ->
                        if (index in list.indices) {
                            // Rebuilt from the clicked item's fields with the same listKey, so
                            // only isOpen changes; for example, a closed top-level topic becomes
                            // open.
                            list[index] = TopicItem(
                                id = action.topic.id,
                                name = action.topic.name,
                                componentId = action.topic.componentId,
                                level = action.topic.level,
                                nodes = action.topic.nodes,
                                isOpen = !action.topic.isOpen,
                                listKey = action.topic.listKey,
                            )
                        } else {
                            // withToggled rebuilds every top-level subtree, but only the node
                            // whose listKey matches flips.
                            for (i in list.indices) list[i] = withToggled(list[i], action.topic)
                        }
                    }
                } else {
                    // Matching is by id at any depth. A leaf at the top level has no ancestor, so
                    // nothing happens for it.
                    viewState.topics.firstOrNull { topic -> hasDescendant(topic, action.topic) }?.let { topicItem ->
                        val screenBuilder = ScreenBuilder(MessengerNewIssueScreen)
                        screenBuilder.addArgument(
                            argument = MessengerNewIssueScreen.topicNameArg,
                            value = topicItem.name,
                        )
                        screenBuilder.addArgument(
                            argument = MessengerNewIssueScreen.subTopicNameArg,
                            value = action.topic.name,
                        )
                        screenBuilder.addArgument(
                            argument = MessengerNewIssueScreen.topicIdArg,
                            value = topicItem.id,
                        )
                        screenBuilder.addArgument(
                            argument = MessengerNewIssueScreen.subtopicIdArg,
                            value = action.topic.id,
                        )
                        screenBuilder.addArgument(
                            argument = MessengerNewIssueScreen.componentIdArg,
                            value = action.topic.componentId,
                        )
                        screenBuilder.build()
                        router.navigateTo(
                            screen = screenBuilder,
                        )
                    }
                }
                setViewState(
                    viewState.copy(
                        topics = list,
                    ),
                )
            }

            is TopicPickerAction.OnBackClicked -> router.close()
            is TopicPickerAction.OnRetryClicked -> launchIoCoroutineWithContext(
                errorHandler = TopicsErrorHandler(screenName, this),
                block = loadTopics(),
            )

            is TopicPickerAction.OnDismissed -> { }
        }
    }

    /**
     * Searches depth-first below topic, and topic itself is never compared. For a tree A → B → C,
     * hasDescendant(A, C) checks B, recurses into B and matches C, so it returns true.
     */
    private fun hasDescendant(topic: TopicItem, leaf: TopicItem): Boolean =
        topic.nodes.any { it.id == leaf.id || hasDescendant(it, leaf) }

    /**
     * Returns a rebuilt tree in which the node with clicked's listKey flips isOpen. Leaves are
     * returned as they are. Every other branch is recreated with mapped children, and a matching
     * node's children are not visited.
     */
    private fun withToggled(item: TopicItem, clicked: TopicItem): TopicItem = when {
        item.listKey == clicked.listKey -> TopicItem(
            id = item.id,
            name = item.name,
            componentId = item.componentId,
            level = item.level,
            nodes = item.nodes,
            isOpen = !item.isOpen,
            listKey = item.listKey,
        )
        item.nodes.isEmpty() -> item
        else -> TopicItem(
            id = item.id,
            name = item.name,
            componentId = item.componentId,
            level = item.level,
            nodes = item.nodes.map { withToggled(it, clicked) },
            isOpen = item.isOpen,
            listKey = item.listKey,
        )
    }
}
