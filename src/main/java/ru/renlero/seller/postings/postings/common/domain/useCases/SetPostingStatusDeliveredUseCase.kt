/*
 * Asks the API to mark one posting as delivered and returns true only when every returned status
 * reports success.
 */
package ru.renlero.seller.postings.postings.common.domain.useCases

import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.data.model.request.ChangeStatusRequest

class SetPostingStatusDeliveredUseCase(
    private val repository: PostingsRepository
) {
    suspend fun execute(postingNumber: String): Boolean {
        // An empty statuses list gives true.
        return repository.api.setPostingStatusDelivered(
            ChangeStatusRequest(listOf(postingNumber))
        ).statuses.all { it.result }
    }
}
