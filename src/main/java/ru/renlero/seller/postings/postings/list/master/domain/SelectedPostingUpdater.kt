/*
 * Stores a posting in SplitPostingState only when its product quantities add up to more than one,
 * and clears it otherwise.
 */
package ru.renlero.seller.postings.postings.list.master.domain

import app.posting.SplitPostingState
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingDTO

class SelectedPostingUpdater(private val cache: SplitPostingState) {
    fun updateSelectedPosting(posting: PostingDTO) {
        // For example, quantities 1 and 1 sum to 2, which keeps the posting, while one unit or no
        // products clears it.
        posting.products.sumOf { it.quantity }.let { productsCount ->
            if (productsCount > 1) {
                cache.posting = posting
            } else {
                cache.posting = null
            }
        }
    }
}
