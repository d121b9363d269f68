/*
 * Wraps ReviewsItemsListWithSearch as a parameterless composable lambda, forwarding the held state
 * and action callback on each invocation.
 */
package ru.renlero.seller_app.reviews.presentation

import androidx.compose.runtime.Composable

internal class ReviewsItemsListWithSearchContent(
    private val state: ReviewsState,
    private val onAction: (ReviewAction) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ReviewsItemsListWithSearch(state, onAction)
    }
}
