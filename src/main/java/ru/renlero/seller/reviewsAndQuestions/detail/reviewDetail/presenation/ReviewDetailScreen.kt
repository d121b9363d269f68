/*
 * Renders the detail screen for a single review from one view state and sends every user
 * interaction through a single onAction callback. ReviewDetailScreen stacks the navigation bar
 * above the swipe-to-refresh body. It overlays the first pending side effect as a dismissible
 * notification at the top. It adds the answer widget at the bottom only when loaded content is
 * shown. SwipeRefreshWithContent shows exactly one branch, chosen in this order: error, no
 * connection, progress, then content. ReviewDetailDisclaimer removes items from the shared
 * side-effect list when they are dismissed, so the next queued item appears on the following
 * recomposition.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.sideEffect.ReviewDetailSideEffect
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets.AnswerToCommentWidget
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets.reviewComments
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets.ReviewDetailContent
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

/**
 * The outer column gives the box weight 1f, so the box takes all height the answer widget leaves
 * free and the widget stays pinned at the bottom.
 */
@Composable
fun ReviewDetailScreen(
    state: ReviewDetailViewState,
    onAction: (ReviewDetailAction) -> Unit
) {
    Column(
        modifier = Modifier
            .background(
                color = OzonTheme.colors.ozBgSecondary,
                shape = RectangleShape,
            )
            .semantics(mergeDescendants = false) { testTag = "review_details_screen" },
    ) {
        // A Box lets the disclaimer be drawn over the navbar and body instead of pushing them
        // down. It is declared after the inner column, so it is drawn on top.
        Box(
            modifier = Modifier
                .weight(1f)
        ) {

            Column {
                // Tapping the bar dispatches ScreenOpened to the handler.
                NavigationBarWithOptionalIcon(
                    title = stringResource(id = R.string.review_detail_title),
                    onClick = { onAction(ReviewDetailAction.ScreenOpened) },
                    modifier = Modifier.semantics(mergeDescendants = false) {
                        testTag = "review_detail_navbar"
                        // Marks the bar as a heading, so accessibility services can navigate to it
                        // directly.
                        heading()
                    },
                )

                SwipeRefreshWithContent(state = state, onAction = onAction)

            }
            ReviewDetailDisclaimer(
                modifier = Modifier
                    .align(alignment = Alignment.TopCenter)
                    .semantics(mergeDescendants = false) { testTag = "review_details_top_snack" },
                items = state.sideEffects
            )
        }
        // Both error flags must be clear and details must be loaded. isLoading plays no part here,
        // so a reload with details already present keeps the widget visible.
        if (!state.isError &&
            !state.isNoInternetError &&
            state.details != null
        ) {
            // comment is null either when there is no comment state or when no comment is
            // selected.
            AnswerToCommentWidget(
                state = state,
                comment = state.commentState?.selectedComment,
                onAction = onAction,
                modifier = Modifier.testTag("reviews_comment_widget")
            )
        }
    }
}

@Composable
fun SwipeRefreshWithContent(
    state: ReviewDetailViewState,
    onAction: (ReviewDetailAction) -> Unit
) {
    Column(
        modifier = Modifier
            .background(
                color = OzonTheme.colors.ozBgSecondary,
                shape = RectangleShape,
            )
            .fillMaxSize()
    ) {
        // The refresh state is built from isRefreshing, so the indicator follows the view state.
        // Swiping is disabled while isLoading is true, so a pull cannot start during a load. A
        // pull dispatches CancelClick.
        SwipeRefresh(
            state = rememberSwipeRefreshState(state.isRefreshing),
            onRefresh = {
                onAction.invoke(ReviewDetailAction.CancelClick)
            },
            swipeEnabled = !state.isLoading,
            indicator = { swipeRefreshState, refreshTrigger ->
                SwipeRefreshIndicator(
                    state = swipeRefreshState,
                    refreshTriggerDistance = refreshTrigger,
                )
            },
        ) {
            // Flags are checked in priority order. For example, if isError and isLoading are both
            // true, the generic error is shown, not the spinner.
            if (state.isError) {
                // fillMaxSize with Center arrangement keeps the message in the middle of the
                // screen. verticalScroll gives the refresh container scrollable content, so the
                // pull gesture still works over the error.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Center
                ) {
                    ErrorMessageWithAction(
                        title = R.string.error_app_unknown,
                        icon = R.drawable.errors,
                        description = R.string.error_check_connection_and_refresh,
                        actionTitle = R.string.reviews_refresh_label,
                        onActionClick = { onAction.invoke(ReviewDetailAction.ReloadClick) },
                    )
                }
            } else if (state.isNoInternetError) {
                // Same layout as the generic error but with the no-connection title. Both branches
                // retry through ReloadClick.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Center
                ) {
                    ErrorMessageWithAction(
                        title = R.string.error_no_connection_title,
                        icon = R.drawable.errors,
                        description = R.string.error_check_connection_and_refresh,
                        actionTitle = R.string.reviews_refresh_label,
                        onActionClick = { onAction.invoke(ReviewDetailAction.ReloadClick) },
                    )
                }
            } else if (state.isLoading) {
                Progress()
            } else {
                // If details is null while no flag is set, nothing is drawn inside the refresh
                // container.
                state.details?.let { item ->
                    HitchLazyColumn() {
                        // The review body is the first lazy item. Comments follow it as further
                        // items in the same list.
                        item {
                            ReviewDetailContent(
                                item = item,
                                onAction = onAction,
                                onSkuArticleProductClicked = { product ->
                                    onAction.invoke(ReviewDetailAction.SkuArticleProductClick(product))
                                },
                                modifier = Modifier
                                    .semantics(mergeDescendants = false) {
                                        testTag = "review_details"
                                    },
                            )
                        }
                        // Passes the list scope explicitly, so reviewComments appends its items to
                        // this column rather than creating its own.
                        reviewComments(state.commentState, onAction, this)
                    }
                }
            }
        }
    }

}

@Composable
fun ReviewDetailDisclaimer(
    items: SnapshotStateList<ReviewDetailSideEffect>,
    modifier: Modifier = Modifier
) {
    // Only the head of the list is shown. Later side effects wait until the ones before them are
    // dismissed.
    val item = items.firstOrNull()
    if (item != null) {
        // Keyed by the effect's uuid. onDismiss removes this exact item from the shared list, and
        // the resulting recomposition shows the next item or nothing.
        SwipeableBradeLinContainer(
            key = item.uuid,
            modifier = modifier.padding(8.dp),
            onDismiss = { items.remove(item) },
        ) {
            // Text and color are resolved at composition time, so they follow the current theme
            // and locale.
            Notification(
                text = item.text.resolveCompose(),
                icon = item.iconResId,
                color = item.color.resolve()
            )
        }
    }
}

/**
 * Each preview renders the full screen with one prepared state: content, generic error, no
 * connection and loading.
 */
@Preview
@Composable
private fun ReviewDetailPreview() =
    OzonTheme {
        ReviewDetailScreen(state = reviewDetailPreviewState(), onAction = {})
    }

@Preview
@Composable
private fun ReviewDetailErrorPreview() =
    OzonTheme {
        ReviewDetailScreen(state = reviewDetailErrorPreviewState(), onAction = {})
    }

@Preview
@Composable
private fun ReviewDetailInternetErrorPreview() =
    OzonTheme {
        ReviewDetailScreen(state = reviewDetailInternetErrorPreviewState(), onAction = {})
    }

@Preview
@Composable
private fun ReviewDetailLoadingPreview() =
    OzonTheme {
        ReviewDetailScreen(state = reviewDetailLoadingPreviewState(), onAction = {})
    }
