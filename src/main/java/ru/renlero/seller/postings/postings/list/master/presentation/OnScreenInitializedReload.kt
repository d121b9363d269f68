/*
 * Starts a full reload of postings once the screen is initialized.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

internal fun PostingListViewModel.onScreenInitializedReload() {
    reloadPostings(PostingListViewModel.LoadingType.FULL)
}
