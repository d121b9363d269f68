/*
 * Fetches a carriage's document status from the server and converts it to the presentation enum,
 * sending the carriage id together with the repository's current company id.
 */
package ru.renlero.seller.postings.carriages.detail.digitalDocument.domain.usecase

import carriagedata.CarriageRepository
import mapper.DocumentStatusMapper
import ru.renlero.seller.postings.carriages.detail.common.request.CommonCarriageRequest
import ru.renlero.seller.postings.carriages.detail.digitalDocument.data.response.DocumentStatusDTO
import ru.renlero.seller.postings.carriages.detail.digitalDocument.presentation.model.DocumentStatusVO

class CheckCarriageDocumentStatusUseCase(
    private val repository: CarriageRepository,
    private val mapper: DocumentStatusMapper,
) {

    suspend fun execute(carriageId: String): DocumentStatusVO {
        val request = CommonCarriageRequest(
            carriageId = carriageId,
            companyId = repository.companyIdProvider.getCompanyId().orEmpty()
        )
        val response = repository.api.checkCarriageDocumentStatus(request)

        // The when is exhaustive with no else branch, so a new DTO constant stops compilation
        // until it is mapped.
        return when (response.status) {
            DocumentStatusDTO.FORMING -> DocumentStatusVO.FORMING
            DocumentStatusDTO.FORMED -> DocumentStatusVO.FORMED
            DocumentStatusDTO.CONFIRMED -> DocumentStatusVO.CONFIRMED
            DocumentStatusDTO.CONFIRMED_WITH_MISMATCH -> DocumentStatusVO.CONFIRMED_WITH_MISMATCH
            DocumentStatusDTO.UNKNOWN_ERROR -> DocumentStatusVO.UNKNOWN_ERROR
            DocumentStatusDTO.NOT_FOUND -> DocumentStatusVO.NOT_FOUND
        }
    }
}
