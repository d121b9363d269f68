/*
 * Moves caller-supplied posting numbers to awaiting delivery by building the same request shape as
 * the arbitration change, calling the awaiting-delivery endpoint and resolving the response into
 * an enum.
 */
package ru.renlero.seller.postings.postings.arbitration.master.domain

import arbitration.ArbitrationResultResolver
import ru.renlero.seller.postings.postings.arbitration.master.data.request.ArbitrationRequest
import ru.renlero.seller.postings.postings.common.data.PostingsRepository

class ChangeToAwaitingDeliveryUseCase (
    private val repository: PostingsRepository,
    private val changeStatusResponseMapper: ArbitrationResultResolver
) {

    suspend fun execute(postings: List<String>): Enum<*> {
        // Postings are passed through unchanged, so duplicates or an empty list reach the api as
        // given.
        val request = ArbitrationRequest(companyId = repository.userRepository.getCompanyId() ?: "", postingNumberList = postings)
        val response = repository.api.toAwaitingDelivery(request)
        return changeStatusResponseMapper.resolveArbitrationResult(response)
    }

}
