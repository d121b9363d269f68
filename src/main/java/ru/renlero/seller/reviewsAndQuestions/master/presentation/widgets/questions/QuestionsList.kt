/*
 * Renders the questions tab of the reviews-and-questions screen from a QuestionsViewState and
 * reports user gestures back through onAction. The whole content sits inside a pull-to-refresh
 * container, and inside it one of three bodies is chosen: a connection error with a retry button,
 * the question list with search, or an empty-state message.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.questions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsViewState
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun QuestionsList(
    viewState: QuestionsViewState,
    onAction: (ReviewsAction) -> Unit,
) {
    // Pulling is disabled while isLoading is true, so a refresh cannot start during an initial
    // load. A completed pull sends QuestionsBackClick to onAction, and the spinner follows
    // isRefreshing from the state.
    SwipeRefreshWidget(
        swipeEnabled = !viewState.isLoading,
        isRefreshing = viewState.isRefreshing,
        onRefresh = {
            onAction(ReviewsAction.QuestionsBackClick)
        },
        modifier = Modifier
            .background(OzonTheme.colors.ozBgPrimary)
            .fillMaxSize()
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxSize()
                .background(OzonTheme.colors.ozBgSecondary)
        ) {
            // Branches are tried in order, so the connection error wins even when the state still
            // holds questions. For example, isNoInternetError true with isEmpty false still shows
            // the error, not the list.
            when {
                viewState.isNoInternetError -> {
                    // The button sends QuestionsFilterClick to onAction, which gives the user a
                    // second way to retry besides pulling down.
                    ErrorMessageWithAction(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState()),
                        titleRes = R.string.error_no_connection_title,
                        icon = R.drawable.errors,
                        captionRes = R.string.error_check_connection_and_refresh,
                        buttonTextRes = R.string.reviews_refresh_label,
                        onClick = { onAction(ReviewsAction.QuestionsFilterClick) },
                    )
                }

                // The list is shown only when there is no connection error and isEmpty is false.
                !viewState.isEmpty -> {
                    QuestionsItemsListWithSearch(viewState, onAction)
                }

                else -> {
                    // Reached when isEmpty is true and there is no connection error. This message
                    // has no button, so pulling down is the only way to reload, and the test tag
                    // lets UI tests find it.
                    ErrorMessageWithAction(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 44.dp)
                            .testTag("questions_empty_list"),
                        titleRes = R.string.reviews_and_questions_empty_questions_title,
                        icon = R.drawable.ic_empty_reviews,
                        captionRes = R.string.reviews_and_questions_empty_questions_text,
                    )
                }
            }
        }
    }
}
