/*
 * Turns each cached posting into a list item holding its id and a cutoff date string for display.
 */
package ru.renlero.seller.postings.postings.arbitration.master.domain

import arbitration.PostingModelMapper
import java.time.LocalDateTime
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.ArbitrationPostingItem
import ru.renlero.seller.postings.postings.common.data.PostingsCache
import ru.renlero.seller_app.core.utils.formatDateTime

class GetArbitrationPostingsUseCase(
    private val cache: PostingsCache,
    private val mapper: PostingModelMapper
) {

    fun toArbitrationModels(): ArrayList<ArbitrationPostingItem> {
        // The list is presized to the entry count, and items are appended in the cache map's
        // iteration order.
        val arbitrationPostings = ArrayList<ArbitrationPostingItem>(cache.postingsById.size)
        cache.postingsById.entries.map {
            // Postings without a cutoff show the current local date instead, in the same dd.MM.yy
            // pattern.
            val postingDate = it.value.cutoff?.formatDateTime("dd.MM.yy") ?: LocalDateTime.now().formatDateTime("dd.MM.yy")
            val arbitrationPosting = ArbitrationPostingItem(postingNumber = it.value.id, cutoff = postingDate)
            arbitrationPostings.add(arbitrationPosting)
        }

        return arbitrationPostings
    }
}
