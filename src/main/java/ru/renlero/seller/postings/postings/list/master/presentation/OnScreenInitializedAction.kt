/*
 * Sends the screen-initialized action to the view model's action handler.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

internal fun PostingListViewModel.onScreenInitializedAction() {
    onAction(PostingListAction.ScreenInitialized)
}
