/*
 * Gets a posting's phone number: it sends the current company id and the raw posting number to the
 * API, then passes the returned phone through PostingPhoneMapper. A null company id is sent as an
 * empty string. A null mapping result is also returned as an empty string.
 */
package ru.renlero.seller.postings.postings.detail.master.domain

import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingPhoneMapper
import ru.renlero.seller.postings.postings.detail.master.data.request.ProxyPhoneNumberRequest

class GetProxyPhoneUseCase(
    private val postingRepository: PostingsRepository,
    private val postingPhoneMapper: PostingPhoneMapper,
) {

    suspend fun execute(
        rawPostingNumber: String,
    ): String {
        val companyId = postingRepository.userRepository.getCompanyId().orEmpty()

        val response = postingRepository.api.getProxyPhoneNumber(
            body = ProxyPhoneNumberRequest(
                companyId = companyId,
                postingNumber = rawPostingNumber
            )
        )
        // is_proxy from the response is not used, so only the mapped phone reaches the caller.
        val phone = postingPhoneMapper(response.phone).orEmpty()

        return phone
    }
}
