/*
 * Supplies the status fetch for label polling by asking labelStatusUseCase about the stored
 * identifier.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import ru.renlero.seller.postings.postings.common.presentation.model.LabelStatusVO

class LabelCheckFetchStatus(
    private val viewModel: PostingListViewModel,
    private val postingNumber: String
) : suspend () -> LabelStatusVO {
    override suspend fun invoke(): LabelStatusVO {
        // The status is returned as the use case gives it, with no mapping or retry here.
        return viewModel.labelStatusUseCase.execute(postingNumber)
    }
}
