/*
 * Wraps the cancel reason the user picked into a CancelPosting event and passes it to the view
 * model unchanged.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

import ru.renlero.seller.postings.postings.common.presentation.model.PostingCancelReasonItem

class PostingDetailSubscribeLambda8(
    val viewModel: PostingDetailViewModel
) : (PostingCancelReasonItem) -> Unit {

    override fun invoke(reason: PostingCancelReasonItem) {
        viewModel.handleAction(PostingDetailEvent.CancelPosting(reason))
    }
}
