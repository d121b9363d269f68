/*
 * Renders the reviews screen body for a fixed state and event callback. It draws a column on the
 * theme background color. Inside it shows one of three things, checked in this order from the
 * state flags: an error message with a refresh button, an empty-list message, or the searchable
 * review list.
 */
package ru.renlero.seller_app.reviews.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.renlero.seller_app.common.presentation.compose.widgets.ErrorMessageStyled
import ru.renlero.uikit.theme.LocalOzonSemanticColors

class ReviewsScreenContentLambda(
    private val state: ReviewsState,
    private val onEvent: (ReviewAction) -> Unit
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier =
                Modifier.background(LocalOzonSemanticColors.current.backgroundColor()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // hasError is checked first, so a state that is both failed and empty shows the error
            // with its refresh button, not the empty message.
            if (state.hasError) {
                // Filling the available space and scrolling vertically lets the message be
                // scrolled when it is taller than the screen.
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The refresh handler is created inside remember keyed on onEvent. The same
                    // wrapper object is kept across recompositions and is replaced only when
                    // onEvent changes.
                    ErrorMessageStyled(
                        titleText = ru.renlero.seller_app.R.string.error_review_request_failed,
                        iconId = ru.renlero.seller_app.R.drawable.errors,
                        messageText = ru.renlero.seller_app.R.string.reviews_network_error_text_refresh_page,
                        primaryButtonLabel = ru.renlero.seller_app.R.string.reviews_refresh_label,
                        onPrimaryButtonClick = remember(onEvent) { RefreshReviewsAction(onEvent) },
                    )
                }
            } else if (state.isEmpty) {
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Unlike the error branch, no button label or click handler is passed here.
                    ErrorMessageStyled(
                        titleText = ru.renlero.seller_app.R.string.reviews_empty_title,
                        iconId = ru.renlero.seller_app.R.drawable.ic_empty_reviews,
                        messageText = ru.renlero.seller_app.R.string.reviews_empty_text,
                    )
                }
            } else {
                // Reached only when the state has no error and is not empty; the whole state and
                // callback are handed to the list.
                ReviewsItemsListWithSearch(
                    state,
                    onEvent,
                )
            }
        }
    }
}
