/*
 * Polls the status of a label task and translates the data-layer status into its presentation
 * counterpart. The request pairs the task id with the current company id, built the same way as
 * for the label fetch.
 */
package ru.renlero.seller.postings.postings.common.domain.useCases

import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.data.model.dto.LabelStatusDTO
import ru.renlero.seller.postings.postings.common.data.model.request.LabelAndStatusRequest
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingListMapper
import ru.renlero.seller.postings.postings.common.presentation.model.LabelStatusVO

class LabelStatusUseCase(
    private val repository: PostingsRepository,
    private val labelStatusMapper: PostingListMapper
) {
    suspend fun execute(taskId: String): LabelStatusVO {
        val request = LabelAndStatusRequest(
            companyId = repository.userRepository.getCompanyId() ?: "",
            taskId = taskId
        )
        // Each LabelStatusDTO value maps to the same-named LabelStatusVO, and the when has no else
        // branch, so a new DTO status fails compilation until it gets a branch.
        return when(repository.api.labelStatus(request).status) {
            LabelStatusDTO.IN_PROCESS -> LabelStatusVO.IN_PROCESS
            LabelStatusDTO.FAILED -> LabelStatusVO.FAILED
            LabelStatusDTO.PENDING -> LabelStatusVO.PENDING
            LabelStatusDTO.COMPLETED -> LabelStatusVO.COMPLETED
        }
    }
}
