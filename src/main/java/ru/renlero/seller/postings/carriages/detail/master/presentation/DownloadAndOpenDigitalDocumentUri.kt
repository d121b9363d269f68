/*
 * Requests the digital document for a carriage under the current company and returns the API
 * call's result unchanged.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

import ru.renlero.seller.postings.carriages.detail.common.request.CommonCarriageRequest

internal suspend fun CarriageDetailViewModel.downloadAndOpenDigitalDocumentUri(carriageId: String) =
    downloadDigitalDocumentUseCase.repository.let { repository ->
        val companyId = repository.companyStorage.getCompanyId() ?: ""
        repository.api.downloadDigitalDocument(CommonCarriageRequest(carriageId, companyId))
    }
