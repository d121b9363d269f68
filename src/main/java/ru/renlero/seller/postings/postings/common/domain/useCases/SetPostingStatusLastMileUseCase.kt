/*
 * Moves one posting to the last-mile status through the API, returning true only if all returned
 * statuses succeeded.
 */
package ru.renlero.seller.postings.postings.common.domain.useCases

import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.data.model.request.ChangeStatusRequest

class SetPostingStatusLastMileUseCase(
    private val repository: PostingsRepository
) {
    suspend fun execute(postingNumber: String): Boolean {
        // A response with no statuses yields true.
        return repository.api.setPostingStatusLastMile(
            ChangeStatusRequest(listOf(postingNumber))
        ).statuses.all { it.result }
    }
}
