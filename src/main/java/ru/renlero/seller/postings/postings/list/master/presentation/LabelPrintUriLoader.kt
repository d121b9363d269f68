package ru.renlero.seller.postings.postings.list.master.presentation

import android.net.Uri

class LabelPrintUriLoader(
    private val viewModel: PostingListViewModel,
    private val postingNumber: String
) : suspend () -> Uri? {
    /**
     * Can return null, and that null reaches downloadAndSavePdfUseCase unchanged.
     */
    override suspend fun invoke(): Uri? {
        return viewModel.labelGetUseCase.getLabelFile(postingNumber)
    }
}
