/*
 * Chooses what the reviews screen shows beneath pull-to-refresh: an empty-state message when
 * viewState.isEmpty is true, and otherwise the search bar with the reviews list. A pull sends
 * ReviewsAction.RetryClick through onAction. The spinner follows viewState.isRefreshing, and
 * pulling is disabled while viewState.isLoading is true, so a refresh cannot be started during a
 * load.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.reviews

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

import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAction
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ReviewsList(
    viewState: ReviewsViewState,
    onAction: (ReviewsAction) -> Unit
) {
    // Pull-to-refresh emits RetryClick rather than an action of its own, so the handler for
    // RetryClick serves this gesture as well.
    SwipeRefreshWidget(
        onRefresh = { onAction.invoke(ReviewsAction.RetryClick) },
        isRefreshing = viewState.isRefreshing,
        isEnabled = viewState.isLoading.not(),
        modifier = Modifier
            .background(OzonTheme.colors.ozBgPrimary, RectangleShape)
            .fillMaxSize()
    ) {

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(OzonTheme.colors.ozBgSecondary),
            contentAlignment = Alignment.Center
        ) {
            // When isEmpty is true, the search field is hidden together with the list, so the
            // empty message and the search bar never appear at the same time.
            if (viewState.isEmpty) {
                ErrorMessageWithAction(
                    titleResId = R.string.reviews_empty_title,
                    iconResId = R.drawable.ic_empty_reviews,
                    subtitleRes = R.string.reviews_empty_text,
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 44.dp)
                        .testTag("reviews_empty_list")
                )
            } else {
                ReviewsItemsListWithSearch(
                    viewState = viewState,
                    onAction = onAction,
                )
            }
        }
    }
}
