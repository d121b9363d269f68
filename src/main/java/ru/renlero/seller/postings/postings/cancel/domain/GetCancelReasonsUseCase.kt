/*
 * Loads the cancellation reasons for a posting that an earlier screen cached in the in-memory
 * storage. It asks the repository's API, passing the company id and that posting's id, and turns
 * each returned reason into a list item.
 */
package ru.renlero.seller.postings.postings.cancel.domain

import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.data.model.PostingCancelReasonRequest
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingMapperHolder
import ru.renlero.seller.postings.postings.common.presentation.model.PostingCancelReasonItem

class GetCancelReasonsUseCase(
    private val postingsRepository: PostingsRepository,
    private val postingInMemoryStorage: PostingInMemoryStorage,
    private val mapper: PostingMapperHolder,
) {
    suspend fun execute(postingNumber: String, isMultipleItems: Boolean): List<PostingCancelReasonItem> {
        // Throws IllegalStateException when the posting is not in the storage, so the details or
        // list screen must have cached it first.
        val postingFromDetails = postingInMemoryStorage.getPosting(postingNumber)
            ?: error("Постинг не был закеширован на деталях отправления или на списке; попытка получить причины отмены")
        val response = postingsRepository.api.getPostingCancelReason(
            PostingCancelReasonRequest(
                postingsRepository.userRepository.getCompanyId() ?: "",
                listOf(postingFromDetails.id)
            )
        )
        // Only the first response entry carries the reasons
        return response.first().reasons.map { reason ->
            PostingCancelReasonItem(reason.id, reason.name, "", isMultipleItems)
        }
    }
}
