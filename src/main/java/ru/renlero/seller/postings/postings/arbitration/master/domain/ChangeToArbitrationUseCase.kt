/*
 * Sends every posting number held in the shared postings cache to the arbitration endpoint and
 * turns the response into an enum result through the resolver.
 */
package ru.renlero.seller.postings.postings.arbitration.master.domain

import arbitration.ArbitrationResultResolver
import ru.renlero.seller.postings.postings.arbitration.master.data.request.ArbitrationRequest
import ru.renlero.seller.postings.postings.common.data.PostingsCache
import ru.renlero.seller.postings.postings.common.data.PostingsRepository

class ChangeToArbitrationUseCase (
    private val cache: PostingsCache,
    private val changeStatusResponseMapper: ArbitrationResultResolver,
    private val repository: PostingsRepository,
) {

    suspend fun execute(): Enum<*> {
        // Copies the cache's keys into a list in the map's iteration order, so an empty cache
        // yields an empty request list.
        val postingsNumbers = cache.postingsById.keys.map { it }
        val request = ArbitrationRequest(companyId = repository.userRepository.getCompanyId() ?: "", postingNumberList = postingsNumbers)
        val response = repository.api.toArbitration(request)
        return changeStatusResponseMapper.resolveArbitrationResult(response)
    }

}
