/*
 * Cancels the posting whose number was last put in the shared request-state storage, either as a
 * whole or for a single product. Callers must fill lastQuery, and lastRange for partial cancels,
 * before calling execute, since both are read with !! and throw NullPointerException when null.
 * Both paths trim the reason text. The partial path returns the API's own response, while the full
 * path ignores the call's result and returns a new EmptyResponse.
 */
package ru.renlero.seller.postings.postings.common.domain

import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.data.RequestStateStorage
import ru.renlero.seller.postings.postings.common.data.model.PostingCancelRequest
import ru.renlero.seller.postings.postings.common.data.model.PostingPartialCancelProductDTO
import ru.renlero.seller.postings.postings.common.data.model.PostingPartialCancelRequest
import ru.renlero.seller_app.core.data.model.EmptyResponse

class CancelPostingUseCase(
    private val postingCancelInMemoryStorage: RequestStateStorage,
    private val postingsRepository: PostingsRepository,
) {
    suspend fun execute(
        reasonId: Int,
        reasonText: String,
        isPartialCancellation: Boolean
    ): EmptyResponse {
        val postingNumber = postingCancelInMemoryStorage.lastQuery!!
        if (isPartialCancellation) {
            // Partial cancel also needs lastRange; first goes out as the product id, second as quantity.
            val range = postingCancelInMemoryStorage.lastRange!!
            val productId = range.first
            val quantity = range.second
            // A blank reason is sent as a single space here: for example, "  " trims to "" and
            // goes out as " ". The full-cancel path below sends the trimmed empty string
            // unchanged.
            return postingsRepository.api.partialCancelPosting(
                PostingPartialCancelRequest(
                    reasonId = reasonId,
                    reasonMessage = reasonText.trim().ifBlank { " " },
                    postingId = postingNumber,
                    products = listOf(
                        PostingPartialCancelProductDTO(
                            quantity = quantity,
                            productId = productId
                        )
                    )
                )
            )
        } else {
            postingsRepository.api.newCancelPosting(
                PostingCancelRequest(
                    reasonId = reasonId,
                    reasonMessage = reasonText.trim(),
                    postingId = postingNumber
                )
            )
            return EmptyResponse()
        }
    }
}
