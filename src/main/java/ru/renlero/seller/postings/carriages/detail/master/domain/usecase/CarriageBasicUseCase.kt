/*
 * Cancels an act by reading the company id from the repository's company storage and sending it
 * with the act id in one cancel request.
 */
package ru.renlero.seller.postings.carriages.detail.master.domain.usecase

import ru.renlero.seller.postings.carriages.detail.common.request.CommonCarriageRequest
import carriagedata.CarriageRepository

class CarriageBasicUseCase(
    private val carriageRepository: CarriageRepository
) {
    internal val repository: CarriageRepository get() = carriageRepository

    /** Cancels the act. */
    suspend operator fun invoke(carriageId: String) {
        // A missing company id becomes an empty string, so the request is still sent.
        val companyId = repository.companyStorage.getCompanyId() ?: ""
        repository.api.cancelCarriage(CommonCarriageRequest(carriageId, companyId))
    }
}
