/*
 * Returns a remaining quantity for the current split selection, or null when the selection or a
 * part of it that is needed is unset.
 */
package split.posting

import app.posting.SplitPostingState

internal class SplitPostingCounter(private val splitPostingInMemoryStorage: SplitPostingState) {

    fun remainingCount(isFrom: Boolean): Int? {
        val pos = splitPostingInMemoryStorage.selection ?: return null
        val posting = if (isFrom) pos.postingTo ?: return null else pos.postingFrom
        val product = if (isFrom) pos.productTo ?: return null else pos.productFrom
        val requiredCount = splitPostingInMemoryStorage.selectedIndex ?: return null
        val item = if (isFrom) splitPostingInMemoryStorage.initialItems[posting] else splitPostingInMemoryStorage.splitItems[posting]
        val itemCount = item.products[product].quantity
        // With isFrom, the target product in initialItems gives quantity − 1 + selectedIndex, so 5
        // and 2 give 6. Otherwise, the source product in splitItems gives quantity −
        // selectedIndex, so 5 and 2 give 3.
        return itemCount - (if (isFrom) 1 else 0) - requiredCount * (if (isFrom) -1 else 1)
    }

}
