/*
 * When scrolling, queues the item last left half-expanded for collapse.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

internal suspend fun PostingListViewModel.scrollList() {
    // If no item is half-expanded, the state is left untouched.
    currentState().lastHalfExpandedItemId?.let {
        setViewState(currentState().addItemToCollapse(it))
    }
}
