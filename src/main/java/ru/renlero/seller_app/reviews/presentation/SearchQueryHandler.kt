/*
 * Handles each new query by first storing it in the shared searchText state, then dispatching
 * SearchQueryChanged with the same text.
 */
package ru.renlero.seller_app.reviews.presentation

import androidx.compose.runtime.MutableState

internal class SearchQueryHandler(
    private val onAction: (ReviewAction) -> Unit,
    private val searchText: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(newQuery: String) {
        searchText.value = newQuery
        onAction(ReviewAction.SearchQueryChanged(newQuery))
    }
}
