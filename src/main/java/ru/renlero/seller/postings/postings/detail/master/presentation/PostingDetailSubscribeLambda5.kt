/*
 * Forwards a parameterless callback to the view model as a request to open the order history.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

class PostingDetailSubscribeLambda5(
    val viewModel: PostingDetailViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.handleAction(PostingDetailEvent.OnOrderHistoryClicked)
    }
}
