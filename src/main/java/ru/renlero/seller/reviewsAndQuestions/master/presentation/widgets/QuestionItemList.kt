/*
 * Renders the questions screen list from a QuestionsViewState and sends every user gesture back
 * through onAction. A header row with the status filters is always drawn first. Below it, one of
 * four states is shown, checked in order: loading, data error, empty message, or the paged
 * question rows. Rows are ContentState entries, so a page's trailing Loading or Error entry
 * renders inline. The state holder owns swipe positions: each change goes out as a Swipe action
 * and comes back as item.swipeState.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import content.ContentState
import ru.renlero.seller.common.webview.presentation.ListItemDecoration
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsAction
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.dashboardModifier
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemMode
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerButton

@Composable
internal fun QuestionItemList(
    viewState: QuestionsViewState,
    onAction: (QuestionsAction) -> Unit
) {
    // Read once per recomposition; the key, contentType and row lambdas below all index into this
    // same list, so they always agree on its size.
    val questions = viewState.questions.items

    val scope = rememberCoroutineScope()
    val listCustomState = rememberLazyListState()
    // Keyed on the flag, so this reruns only when scrollToTop changes value; if it stays true
    // across two states, the second request does not scroll, so the holder must clear it before
    // asking again.
    LaunchedEffect(viewState.scrollToTop) {
        if (viewState.scrollToTop) {
            scope.launch {
                listCustomState.scrollToItem(0)
            }
        }
    }
    HitchLazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .dashboardModifier()
            .testTag("questions_list"),
        state = listCustomState,
    ) {
        // The header is emitted in every state, so the filters stay reachable during loading,
        // errors and empty results.
        item {
            ListItemDecoration()
            QuestionsFiltersField(
                status = viewState.status,
                filters = viewState.filters,
                onAction = onAction
            )
            ListItemDecoration()
        }
        when {
            // Loading wins over error, and error wins over the empty message; an empty list with a
            // null emptyMessageRes falls to else, which emits zero rows and leaves only the
            // header.
            viewState.isLoading -> addLoading()
            // A whole-list failure sends Retry, unlike the inline row error below, which sends
            // Refresh.
            viewState.hasError -> addDataError(onAction, QuestionsAction.Retry)
            questions.isEmpty() && viewState.emptyMessageRes != null -> addNoResultsError(viewState.emptyMessageRes)
            else -> {
                // Keys from key() must be unique within the list, because Compose rejects
                // duplicate keys; contentType limits slot reuse to rows of the same ContentState
                // kind.
                items(
                    count = questions.size,
                    key = {
                        questions[it].key()
                    },
                    contentType = {
                        when (questions[it]) {
                            is ContentState.Error -> QuestionContentType.Error
                            is ContentState.Item -> QuestionContentType.Item
                            is ContentState.Loading -> QuestionContentType.Loading
                        }
                    }
                ) { index ->
                    val item = questions[index]

                    // Request the next page when the list gets close to its end
                    if (index == questions.size - 5) {
                        // Fires when the row five from the end is composed, counting any trailing
                        // Loading or Error entry: with 20 entries that is index 15, and once the
                        // list grows to 40 it is index 35. With fewer than five entries the target
                        // is negative, so no request is sent.
                        LaunchedEffect(index) {
                            onAction(QuestionsAction.LoadMore(index))
                        }
                    }
                    when (item) {
                        is ContentState.Loading -> Progress()
                        is ContentState.Error -> Disclaimer(
                            icon = R.drawable.ic_m_danger,
                            title = item.message(),
                            closable = false,
                            buttons = listOf(
                                DisclaimerButton(
                                    stringResource(R.string.error_refresh_label),
                                    QuestionsAction.Refresh
                                )
                            ),
                            onButtonClick = onAction
                        )
                        is ContentState.Item -> {
                            // Only the final entry gets bottom padding: with five rows, index 4
                            // gets 8.dp and the rest get 0.dp.
                            val modifier = Modifier.padding(
                                bottom = if (index == questions.lastIndex) 8.dp else 0.dp
                            )
                            // Swiping is enabled only for questions in NEW status; any other
                            // status gets DISABLED.
                            val canSwipeRead =
                                item.question.status == QuestionStatusVO.NEW || item.question.status == QuestionStatusVO.NEW

                            // The question is paired with its stored swipe state so that the
                            // container draws the position held in view state; tapping the
                            // revealed left action sends MarkAsRead with the question's id.
                            SwipeableItemContainer(
                                value = item.question to item.swipeState,
                                labels = viewState.labels,
                                swipeMode = if (canSwipeRead) SwipeableItemMode.LEFT else SwipeableItemMode.DISABLED,
                                onLabelClick = {},
                                onSwipeStateChange = { swipedItem, state ->
                                    onAction(
                                        QuestionsAction.Swipe(
                                            swipedItem.id,
                                            state
                                        )
                                    )
                                },
                                leftNeutralColor = OzonTheme.colors.ozAccentPrimaryLight,
                                onLeftSwipeClick = { onAction(QuestionsAction.MarkAsRead(it.id)) },
                                leftContentColor = OzonTheme.colors.ozTextPrimaryNegative,
                                leftIcon = R.drawable.ic_m_confirmed,
                                leftLabel = R.string.review_swipe_action_read,
                                rightNeutralColor = OzonTheme.colors.ozAccentPrimaryLight,
                                onRightSwipeClick = { /* do nothing */ },
                                rightContentColor = OzonTheme.colors.ozTextPrimaryNegative,
                                rightIcon = R.drawable.ic_m_confirmed,
                                rightLabel = R.string.review_swipe_action_read,
                                modifier = modifier.testTag("listItem_$index"),
                                content = {
                                    QuestionItemWidget(
                                        question = item.question,
                                        sellerName = viewState.sellerName,
                                        onAction = onAction
                                    )
                                }
                            )
                            ListItemDecoration()
                        }
                    }
                }
            }
        }
    }
}
