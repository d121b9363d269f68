/*
 * Runs the shared status-changed handling with no posting number given.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

internal suspend fun PostingListViewModel.postingStatusChanged() {
    PostingListViewModel.handlePostingStatusChanged(this, null)
}
