/*
 * Turns a selected "more" menu key into a view model event, and ignores any key other than the two
 * it checks.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

class PostingDetailSubscribeLambda4(
    val viewModel: PostingDetailViewModel
) : (String) -> Unit {

    // key of the selected "more" menu item
    override fun invoke(key: String) {
        // The arbitration key dispatches OnReloadClicked, and the cancel key dispatches
        // OnCancelClicked.
        if (key == "more_item_start_arbitration_key") {
            viewModel.handleAction(PostingDetailEvent.OnReloadClicked)
        } else if (key == "more_item_cancel_key") {
            viewModel.handleAction(PostingDetailEvent.OnCancelClicked)
        }
    }
}
