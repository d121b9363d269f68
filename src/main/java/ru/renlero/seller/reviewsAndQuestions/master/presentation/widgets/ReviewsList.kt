/*
 * Shows the reviews screen body as a pull-to-refresh container that shows either an empty-state
 * message or the searchable review list. The refresh indicator and whether pulling is allowed come
 * from the view state. A pull sends QuestionsAction.Refresh to the caller's handler. Only the list
 * branch receives onAction, so the empty state raises no events of its own.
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsAction
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsListParams
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessage
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun ReviewsList(
    viewState: ReviewsListParams,
    onAction: (QuestionsAction) -> Unit
) {
    // enabled is the negation of isRefreshDisabled, so setting that flag turns the pull gesture
    // off. refreshing is passed separately, so the indicator can still reflect the state.
    SwipeRefreshWidget(
        modifier = Modifier
            .background(color = OzonTheme.colors.ozBgPrimary, shape = RectangleShape)
            .fillMaxSize(),
        refreshing = viewState.isRefreshing,
        enabled = !viewState.isRefreshDisabled,
        onRefresh = { onAction(QuestionsAction.Refresh) }
    ) {
        // The outer container is painted with the primary background and this full-size box with
        // the secondary one, so the secondary colour is what shows behind either branch.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(OzonTheme.colors.ozBgSecondary),
            contentAlignment = Alignment.Center
        ) {
            // isEmpty is the only case tested. Any other state, including one that is refreshing,
            // goes to the list.
            when {
                viewState.isEmpty -> {
                    // Scrollable so that pull-to-refresh also works on the empty state
                    ErrorMessage(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 44.dp)
                            .testTag("reviews_empty_list"),
                        title = R.string.reviews_empty_title,
                        text = R.string.reviews_empty_text,
                        icon = R.drawable.ic_empty_reviews,
                    )
                }
                else -> {
                    // The list gets the whole view state and the same callback, so its search and
                    // item events reach the same handler as Refresh.
                    ReviewsItemsListWithSearch(viewState, onAction)
                }
            }
        }
    }
}
