/*
 * Forwards a parameterless callback to the view model as an edit request for the posting.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

class PostingDetailSubscribeLambda7(
    val viewModel: PostingDetailViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.handleAction(PostingDetailEvent.OnEditClicked)
    }
}
