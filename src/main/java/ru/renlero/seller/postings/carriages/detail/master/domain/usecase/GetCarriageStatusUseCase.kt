package ru.renlero.seller.postings.carriages.detail.master.domain.usecase

import carriagedata.CarriageRepository
import postings.carriages.mapping.ActTypeMapper
import postings.carriages.mapping.CarriageStatusMapper
import postings.carriage.CarriageStatusActType
import ru.renlero.seller.postings.carriages.detail.common.request.CommonCarriageRequest

class GetCarriageStatusUseCase(
    private val carriageRepository: CarriageRepository,
    private val statusMapper: CarriageStatusMapper,
    private val actTypeMapper: ActTypeMapper,
) {

    /**
     * Sends one status request for the act and maps its status and act type separately into one
     * result.
     */
    suspend fun execute(carriageId: String): CarriageStatusActType {
        // A missing company id becomes an empty string instead of stopping the request.
        val companyId = carriageRepository.companyIdProvider.getCompanyId().orEmpty()
        val commonCarriageRequest = CommonCarriageRequest(
            carriageId = carriageId,
            companyId = companyId,
        )
        val dto = carriageRepository.api.getCarriageStatus(commonCarriageRequest)

        // The status and the act type come from the same response, so they describe the act at one
        // moment.
        return CarriageStatusActType(
            carriageStatus = statusMapper.toCarriageStatusVO(dto.status),
            actType = actTypeMapper.toActTypeVO(dto.actTypeDTO)
        )
    }
}
