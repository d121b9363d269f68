/*
 * Forwards a parameterless callback to the view model as a retry event after a failure.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

class PostingDetailSubscribeLambda6(
    val viewModel: PostingDetailViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.handleAction(PostingDetailEvent.OnRetry)
    }
}
