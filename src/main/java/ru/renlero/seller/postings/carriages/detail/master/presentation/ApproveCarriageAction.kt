/*
 * Approves a carriage for the current company with an optional containers count, then reloads the
 * carriage status.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

import ru.renlero.seller.postings.carriages.common.data.model.request.CarriageApproveRequest

internal suspend fun CarriageDetailViewModel.approveCarriage(carriageId: String, containersCount: Int?) {
    val repository = approveCarriageUseCase.repository
    // When no company id is stored, an empty string is sent instead of stopping.
    val companyId = repository.companyStorage.getCompanyId() ?: ""
    repository.api.approveCarriage(CarriageApproveRequest(carriageId, companyId, containersCount))
    // The status is reloaded only if the approve call returns without throwing.
    getCarriageStatus()
}
