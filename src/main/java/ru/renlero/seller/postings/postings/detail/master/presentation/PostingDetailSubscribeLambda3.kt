/*
 * Forwards a parameterless callback as a details toggle, the same event the Lambda2 callback
 * sends.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

class PostingDetailSubscribeLambda3(
    val viewModel: PostingDetailViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.handleAction(PostingDetailEvent.OnToggleDetails)
    }
}
