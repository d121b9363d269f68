package ru.renlero.seller.postings.carriages.detail.master.domain.usecase

import ru.renlero.seller.postings.carriages.common.data.model.request.CarriageApproveRequest
import carriagedata.CarriageRepository

class CarriageSimpleUseCase (
    private val carriageRepository: CarriageRepository
){
    internal val repository: CarriageRepository get() = carriageRepository

    /** Approves the act, with its number of cargo places when it has any. */
    suspend operator fun invoke(carriageId: String, containersCount: Int?) {
        val companyId = repository.companyStorage.getCompanyId() ?: ""
        repository.api.approveCarriage(CarriageApproveRequest(carriageId, companyId, containersCount))
    }
}
