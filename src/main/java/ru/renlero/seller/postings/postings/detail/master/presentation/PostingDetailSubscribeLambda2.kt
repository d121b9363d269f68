/*
 * Forwards a parameterless callback to the view model as a toggle of the details section.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

class PostingDetailSubscribeLambda2(
    val viewModel: PostingDetailViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.handleAction(PostingDetailEvent.OnToggleDetails)
    }
}
