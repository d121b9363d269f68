/*
 * Defines composable preview lambdas that render ReviewDetailScreen in four states (loaded,
 * generic error, no internet and loading), each with a no-op action handler, plus a themed
 * pull-to-refresh indicator.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import ru.renlero.uikit.theme.OzonTheme

/**
 * The indicator takes its background and content colors from OzonTheme, so it follows the active
 * theme.
 */
private val swipeRefreshIndicatorPreview = @Composable { state: SwipeRefreshState, refreshTriggerDistance: Dp ->
    SwipeRefreshIndicator(
        state = state,
        refreshTriggerDistance = refreshTriggerDistance,
        backgroundColor = OzonTheme.colors.ozBgSecondary,
        contentColor = OzonTheme.colors.ozAccentPrimary,
    )
}

/**
 * Only the details from the shared preview state are copied in, and every other field keeps its
 * default.
 */
private val reviewDetailScreenStateA = @Composable {
    ReviewDetailScreen(
        state = ReviewDetailViewState(
            details = reviewDetailPreviewState().details,
        ),
        onAction = {},
    )
}

private val reviewDetailScreenStateB = @Composable {
    ReviewDetailScreen(
        state = ReviewDetailViewState(
            isError = true,
        ),
        onAction = {},
    )
}

private val reviewDetailScreenStateC = @Composable {
    ReviewDetailScreen(
        state = ReviewDetailViewState(
            isNoInternetError = true,
        ),
        onAction = {},
    )
}

/**
 * Sets the loading flag alone, with no details and no error flags.
 */
private val reviewDetailScreenStateD = @Composable {
    ReviewDetailScreen(
        state = ReviewDetailViewState(
            isLoading = true,
        ),
        onAction = {},
    )
}
