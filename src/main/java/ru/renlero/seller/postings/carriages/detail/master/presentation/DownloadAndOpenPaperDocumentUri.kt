/*
 * Requests the paper document for a carriage under the current company and returns the API call's
 * result unchanged.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

import ru.renlero.seller.postings.carriages.detail.common.request.CommonCarriageRequest

internal suspend fun CarriageDetailViewModel.downloadAndOpenPaperDocumentUri(carriageId: String) =
    downloadPaperDocumentUseCase.repository.let { repository ->
        val companyId = repository.companyStorage.getCompanyId() ?: ""
        repository.api.downloadPaperDocument(
            CommonCarriageRequest(carriageId, companyId)
        )
    }
