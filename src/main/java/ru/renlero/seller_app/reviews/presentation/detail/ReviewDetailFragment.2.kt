/*
 * Draws the review detail screen in Compose from one ReviewDetailState and sends user events back
 * through onAction; link taps go to onUrlClick and the comment list's answer callback goes to
 * onRetry. ReviewDetailScreen stacks an app bar, the pull-to-refresh body and an overlaid snack
 * popup inside a weighted box, then puts the reply widget below that box. SwipeRefreshWithContent
 * chooses network error, loading, loaded content or generic error from the state flags.
 * TopSnackDisplay turns the state's popup type into show or hide states for two popup containers.
 */
package ru.renlero.seller_app.reviews.presentation.detail

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.widgets.ErrorMessage
import ru.renlero.seller_app.common.presentation.compose.widgets.Progress
import ru.renlero.seller_app.common.presentation.hitch.HitchLazyColumn
import ru.renlero.seller_app.core.ui.compose.widget.AppBar
import ru.renlero.seller_app.core.ui.compose.widget.PopupState
import ru.renlero.seller_app.core.ui.compose.widget.SwipeablePopupContainer
import ru.renlero.seller_app.reviews.presentation.detail.widgets.AnswerToCommentWidget
import ru.renlero.seller_app.reviews.presentation.detail.widgets.CommentList
import ru.renlero.seller_app.reviews.presentation.detail.widgets.ReviewDetailContent
import ru.renlero.seller_app.reviews.presentation.model.ReviewPopupType
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerType

/**
 * UI screen for displaying review details.
 */
@Composable
fun ReviewDetailScreen(
    state: ReviewDetailState,
    onAction: (ReviewDetailAction) -> Unit,
    onRetry: () -> Unit,
    onUrlClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier.background(OzonTheme.colors.background),
        verticalArrangement = Arrangement.Top
    ) {
        // weight(1f) gives this box the column height left over after the answer widget below it
        // is measured, so the reply input sits under the content. Inside the box, TopSnackDisplay
        // is a later child than the inner column, so it is drawn over the app bar and content.
        Box(modifier = Modifier.weight(1f)) {
            Column {
                // App bar
                AppBar(
                    titleRes = R.string.review_detail_title,
                    backgroundColor = OzonTheme.colors.background,
                    textStyle = OzonTheme.typography.title,
                    onBack = { onAction(ReviewDetailAction.BackClick) }
                )

                // Content with refresh
                SwipeRefreshWithContent(
                    state = state,
                    onAction = onAction,
                    onRetry = onRetry,
                    onUrlClick = onUrlClick
                )
            }

            // Snack popups over the top of the content
            TopSnackDisplay(
                type = state.snack,
                modifier = Modifier.align(Alignment.TopCenter),
                textRes = state.snackText,
                onAction = onAction
            )
        }

        // Answer widget for reply input
        val commentState = state.comment
        // The reply input appears only when a review is loaded and neither error flag is set, so
        // it stays hidden during the first load while review is still null. commentState may be
        // null, and in that case null is passed as the text to restore.
        if (!state.isNetError && !state.isError && state.review != null) {
            AnswerToCommentWidget(
                state = state,
                textToRestore = commentState?.answerText,
                onAction = onAction
            )
        }
    }
}

/**
 * Composable widget that displays a swipeable snack popup.
 */
@Composable
fun TopSnackDisplay(
    type: ReviewPopupType?,
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    onAction: (ReviewDetailAction) -> Unit,
) {
    // The padding is chained after the caller's modifier, which already holds the TopCenter
    // alignment. Both popups therefore get 8dp side margins at the same anchor.
    val popupModifier = modifier.padding(start = 8.dp, end = 8.dp)

    // Show/hide state for popups
    val positiveState: PopupState
    // Both vals are declared without a value, so every branch of the when below must assign both
    // of them. The compiler checks this definite assignment.
    val negativeState: PopupState

    // The else branch handles null and any other popup type, and it hides both popups.
    when (type) {
        ReviewPopupType.POSITIVE -> {
            positiveState = PopupState.SHOWN
            negativeState = PopupState.HIDDEN
        }
        ReviewPopupType.NEGATIVE -> {
            positiveState = PopupState.HIDDEN
            negativeState = PopupState.SHOWN
        }

        else -> {
            positiveState = PopupState.HIDDEN
            negativeState = PopupState.HIDDEN
        }
    }

    // When no popup type is set, neither container is composed. When a type is set, both
    // containers are composed and only their states differ, so changing from POSITIVE to NEGATIVE
    // swaps the states instead of adding or removing a container.
    if (type != null) {
        // Each container sends the same PopupDismissed action whichever popup was swiped away.
        // Both show the same textRes.
        SwipeablePopupContainer(
            state = positiveState,
            modifier = popupModifier,
            onDismiss = { onAction(ReviewDetailAction.PopupDismissed) },
        ) {
            Disclaimer(
                modifier = Modifier.fillMaxWidth(),
                type = DisclaimerType.POSITIVE,
                textRes = textRes,
            )
        }

        SwipeablePopupContainer(
            state = negativeState,
            modifier = popupModifier,
            onDismiss = { onAction(ReviewDetailAction.PopupDismissed) },
        ) {
            Disclaimer(
                modifier = Modifier.fillMaxWidth(),
                type = DisclaimerType.NEGATIVE,
                iconRes = R.drawable.ic_danger_24,
                textRes = textRes,
            )
        }
    }
}

/**
 * Swipe refresh wrapper with content.
 */
@Composable
fun SwipeRefreshWithContent(
    state: ReviewDetailState,
    onAction: (ReviewDetailAction) -> Unit,
    onRetry: () -> Unit,
    onUrlClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(OzonTheme.colors.background)
            .fillMaxSize()
    ) {
        // isRefreshing controls the indicator, and Refresh is sent when the user pulls. Swiping is
        // turned off while isLoading is true, so a pull cannot begin during a load. The error
        // screens use their button's RetryLoad action instead.
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing = state.isRefreshing),
            onRefresh = { onAction(ReviewDetailAction.Refresh) },
            swipeEnabled = !state.isLoading,
            indicator = { indicatorState, trigger ->
                SwipeRefreshIndicator(state = indicatorState, refreshTriggerDistance = trigger)
            },
        ) {
            // Branch order matters: isNetError is checked first. For example, with isNetError =
            // true and isError = true, the network message is shown, not the generic one.
            when {
                state.isNetError -> {
                    // fillMaxSize with verticalScroll gives the centred error message a scrollable
                    // container, so the surrounding SwipeRefresh still has scroll content to react
                    // to.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Center
                    ) {
                        ErrorMessage(
                            messageRes = R.string.error_review_request_failed,
                            iconRes = R.drawable.errors,
                            textRes = R.string.reviews_network_error_text_refresh_page,
                            buttonRes = R.string.reviews_refresh_label,
                            onButtonClick = { onAction(ReviewDetailAction.RetryLoad) }
                        )
                    }
                }

                // This branch runs only when neither error flag is set. It shows progress while
                // loading, and after that it shows content only if review is non-null. If review
                // is null here, the refresh area stays empty.
                !state.isError -> {
                    if (state.isLoading) {
                        // Loading
                        Progress()
                    } else {
                        // Content loaded - use Hitch list
                        val hitchState = state.review
                        if (hitchState != null) {
                            // The review body is the first list item. CommentList is then called
                            // inside the same list scope, after that item, so the comments follow
                            // it.
                            HitchLazyColumn {
                                // Review detail content
                                item {
                                    ReviewDetailContent(
                                        review = hitchState,
                                        onLinkClick = { url ->
                                            onUrlClick(url)
                                        },
                                        onDeepLinkClick = { deepLink ->
                                            onAction(ReviewDetailAction.DeepLink(deepLink))
                                        },
                                        onMediaClick = { media ->
                                            onAction(ReviewDetailAction.MediaClick(media))
                                        },
                                        onProductClick = { product ->
                                            onAction(ReviewDetailAction.ProductClick(product))
                                        }
                                    )
                                }

                                // Comments list
                                CommentList(
                                    comments = state.comment,
                                    onAnswer = { onRetry() },
                                    onReply = { onAction(ReviewDetailAction.Reply) },
                                    onCommentClick = { comment ->
                                        onAction(ReviewDetailAction.CommentClick(comment))
                                    }
                                )
                            }
                        }
                    }
                }

                else -> {
                    // The generic error uses different message and hint strings from the network
                    // error, but its button sends the same RetryLoad action.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Center
                    ) {
                        ErrorMessage(
                            messageRes = R.string.error_app_unknown,
                            iconRes = R.drawable.errors,
                            textRes = R.string.reviews_refresh_page_text,
                            buttonRes = R.string.reviews_refresh_label,
                            onButtonClick = { onAction(ReviewDetailAction.RetryLoad) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview renders the screen with a default-built ReviewDetailState and no-op callbacks. Which
 * branch appears depends on that state's default values.
 */
@Preview
@Composable
private fun ReviewDetailPreview() {
    OzonTheme {
        ReviewDetailScreen(
            state = ReviewDetailState(),
            onAction = {},
            onRetry = {},
            onUrlClick = {}
        )
    }
}
