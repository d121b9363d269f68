package ru.renlero.seller.postings.postings.list.master.presentation

/**
 * Thin wrapper — used as a callback when a posting's status changes.
 * Delegates to [handlePostingStatusChanged].
 */
internal suspend fun PostingListViewModel.onPostingStatusChanged(postingId: String) {
    // Same refresh as the arbitrage path, but with no side effect emitted.
    handlePostingStatusChanged(postingId)
}
