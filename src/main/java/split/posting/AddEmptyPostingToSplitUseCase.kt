/*
 * Adds an empty posting to the end of the cached split list, marked removable and added by the
 * user, and returns the updated list.
 */
package split.posting

import app.posting.SplitPostingState
import ru.renlero.seller.postings.postings.split.common.presentation.model.SplitPostingItem

internal class AddEmptyPostingToSplitUseCase(private val cache: SplitPostingState) {

    fun appendEmptyPosting(): List<SplitPostingItem> {
        val splitItems = cache.splitItems
        // The id is the old list size, so with two postings already present the new one gets id
        // "2".
        val newPosting = SplitPostingItem(
            products = emptyList(),
            postingId = splitItems.size.toString(),
            removable = true,
            isAddedByUser = true
        )

        // В кэш кладётся новый список, прежний список не изменяется
        cache.splitItems = splitItems.toMutableList().apply {
            add(newPosting)
        }

        return cache.splitItems
    }

}
