/*
 * Fetches the label file for a task id returned by LabelCreateUseCase, sending it together with
 * the current company id.
 */
package ru.renlero.seller.postings.postings.common.domain.useCases

import ru.renlero.seller.postings.common.data.dto.FileDTO
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.data.model.request.LabelAndStatusRequest

class LabelGetUseCase(
    private val repository: PostingsRepository
) {
    suspend fun getLabelFile(taskId: String): FileDTO {
        // As in the create and status requests, a null company id becomes an empty string.
        val request = LabelAndStatusRequest(
            companyId = repository.userRepository.getCompanyId() ?: "",
            taskId = taskId
        )
        return repository.api.labelGet(request)
    }
}
