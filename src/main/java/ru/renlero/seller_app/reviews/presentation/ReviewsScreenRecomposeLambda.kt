/*
 * Holds a fixed state and event callback and renders ReviewsScreen with them when invoked as a
 * composable.
 */
package ru.renlero.seller_app.reviews.presentation

import androidx.compose.runtime.Composable

class ReviewsScreenRecomposeLambda(
    private val state: ReviewsState,
    private val onEvent: (ReviewAction) -> Unit,
) {

    @Composable
    operator fun invoke() {
        ReviewsScreen(
            state = state,
            onEvent = onEvent
        )
    }
}
