package ru.renlero.seller.postings.carriages.detail.master.domain

import ru.renlero.seller.postings.common.data.dto.FileDTO
import ru.renlero.seller.postings.carriages.detail.common.request.CommonCarriageRequest
import carriagedata.CarriageRepository

/**
 * Downloads one of the act's documents through the repository it receives.
 */
class CarriageCancelUseCase(
    private val carriageRepository: CarriageRepository,
) {
    internal val repository: CarriageRepository get() = carriageRepository

    /** The act's digital (e-signed) document (PDF). */
    suspend operator fun invoke(carriageId: String?): FileDTO {
        val companyId = repository.companyStorage.getCompanyId() ?: ""
        return repository.api.downloadDigitalDocument(CommonCarriageRequest(carriageId.orEmpty(), companyId))
    }
}
