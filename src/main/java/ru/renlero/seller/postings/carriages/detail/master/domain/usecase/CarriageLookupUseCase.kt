/*
 * Downloads the container and marks labels file for an act, sending the act id with the company id
 * from the repository's company storage.
 */
package ru.renlero.seller.postings.carriages.detail.master.domain.usecase

import ru.renlero.seller.postings.common.data.dto.FileDTO
import ru.renlero.seller.postings.carriages.detail.common.request.CommonCarriageRequest
import carriagedata.CarriageRepository

class CarriageLookupUseCase(
    private val carriageRepository: CarriageRepository
){
    internal val repository: CarriageRepository get() = carriageRepository

    /** The act's container and marks labels (PDF). */
    suspend operator fun invoke(carriageId: String?): FileDTO {
        val companyId = repository.companyStorage.getCompanyId() ?: ""
        // A null act id is sent as an empty string, as is a missing company id.
        return repository.api.downloadContainerLabels(CommonCarriageRequest(carriageId.orEmpty(), companyId))
    }
}
