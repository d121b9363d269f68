/*
 * Requests label creation for the given posting numbers and returns the task id that the label
 * status and label fetch calls take.
 */
package ru.renlero.seller.postings.postings.common.domain.useCases

import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.data.model.request.LabelCreateRequest

class LabelCreateUseCase(
    private val repository: PostingsRepository
) {
    suspend fun execute(postingNumberList: List<String>): String {
        // A missing company id is sent as an empty string.
        val request = LabelCreateRequest(
            companyId = repository.userRepository.getCompanyId() ?: "",
            postingNumberList = postingNumberList
        )
        return repository.api.labelCreate(request).taskId
    }
}
