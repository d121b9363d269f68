/*
 * Gives downloadAndSavePdfUseCase a deferred fetch of the label file for one posting.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import ru.renlero.seller.postings.common.data.dto.FileDTO

class LabelPrintUriLoader(
    private val viewModel: PostingListViewModel,
    private val postingNumber: String
) : suspend () -> FileDTO {
    /**
     * The label file reaches downloadAndSavePdfUseCase unchanged.
     */
    override suspend fun invoke(): FileDTO {
        // The fetch runs only when the use case invokes this loader.
        return viewModel.labelGetUseCase.getLabelFile(postingNumber)
    }
}
