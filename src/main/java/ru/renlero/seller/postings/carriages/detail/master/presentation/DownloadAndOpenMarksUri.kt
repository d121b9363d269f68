/*
 * Requests container labels for a carriage under the current company and returns the API result
 * directly to the caller.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

import ru.renlero.seller.postings.carriages.detail.common.request.CommonCarriageRequest

internal suspend fun CarriageDetailViewModel.downloadAndOpenMarksUri(carriageId: String) =
    downloadContainerLabelsUseCase.repository.let { repository ->
        val companyId = repository.companyStorage.getCompanyId() ?: ""
        // Nothing is caught here, so failures reach the caller's coroutine handler.
        repository.api.downloadContainerLabels(
            CommonCarriageRequest(carriageId, companyId)
        )
    }
