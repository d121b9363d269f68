/*
 * Renders the questions tab inside a pull-to-refresh container and picks one of three bodies from
 * QuestionsViewState: a no-connection message, an empty-list message, or the searchable item list.
 * Gestures and button taps become QuestionsAction values passed to onAction. The caller owns the
 * state and handles the actions. Three previews render the default, empty and no-network states.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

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

import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsAction
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessage
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun QuestionsList(
    viewState: QuestionsViewState,
    onAction: (QuestionsAction) -> Unit
) {
    // The primary background sits under the inner Box's secondary one, so the secondary colour is
    // the one seen behind content. Swiping is off while isLoading is true, so a pull cannot start
    // a refresh during a load.
    SwipeRefreshWidget(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgPrimary)
            .fillMaxSize(),
        isRefreshing = viewState.isRefreshing,
        swipeEnabled = !viewState.isLoading,
        onRefresh = {
            onAction(QuestionsAction.Refresh)
        },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(OzonTheme.colors.ozBgSecondary),
                contentAlignment = Alignment.Center
            ) {
                // Branches are checked in order, so a state with both hasNoNetwork and isEmpty set
                // shows the no-connection message. The list appears only when neither flag is set.
                when {
                    viewState.hasNoNetwork -> {
                        ErrorMessage(
                            modifier = Modifier
                                .verticalScroll(rememberScrollState()),
                            titleRes = R.string.error_no_connection_title,
                            painterRes = R.drawable.errors,
                            messageRes = R.string.error_check_connection_and_refresh,
                            primaryButtonLabelRes = R.string.reviews_refresh_label
                        ) {
                            // The button sends Retry, which is a different action from the Refresh
                            // that the pull gesture sends.
                            onAction(QuestionsAction.Retry)
                        }
                    }

                    viewState.isEmpty -> {
                        // Unlike the no-connection message, this one sets no button, so pulling
                        // down is the user's way to reload. UI tests find it by its tag.
                        ErrorMessage(
                            modifier = Modifier
                                .verticalScroll(rememberScrollState())
                                .padding(horizontal = 44.dp)
                                .testTag("questions_empty_list"),
                            titleRes = R.string.reviews_and_questions_empty_questions_title,
                            painterRes = R.drawable.ic_empty_reviews,
                            messageRes = R.string.reviews_and_questions_empty_questions_text
                        )
                    }

                    else -> QuestionsItemsListWithSearch(viewState, onAction)
                }
            }
        }
    )
}

@Preview
@Composable
private fun QuestionsListPreview() {
    OzonTheme {
        QuestionsList(viewState = QuestionsViewState(), onAction = {})
    }
}

@Preview
@Composable
private fun QuestionsListEmptyPreview() {
    OzonTheme {
        QuestionsList(viewState = QuestionsViewState(isEmpty = true), onAction = {})
    }
}

@Preview
@Composable
private fun QuestionsListNoNetworkPreview() {
    OzonTheme {
        QuestionsList(viewState = QuestionsViewState(hasNoNetwork = true), onAction = {})
    }
}
