/*
 * Records in the shared state a move selection from a source posting and product to an optional
 * target posting.
 */
package split.posting

import app.posting.SplitPostingState
import splitting.SplittingPositionInfo

internal class SplitPostingSelector(private val cache: SplitPostingState) {

    fun updateSelection(previousIndex: Int, previousProduct: Int, newIndex: Int?) {
        val commonProduct = newIndex?.let {
            val to = cache.splitItems[it]
            val splitToProduct = cache.splitItems[previousIndex].products[previousProduct]
            val index = to.products.indexOfFirst { it.vendorCode == splitToProduct.vendorCode }
            // The target product is the one with the same vendorCode, or else the list size, one
            // past the end, so 3 products with no match give 3. A null newIndex leaves productTo
            // null.
            if (index != -1) index else to.products.size
        }
        cache.selection = SplittingPositionInfo(
            postingTo = newIndex,
            productTo = commonProduct,
            postingFrom = previousIndex,
            productFrom = previousProduct
        )
    }

}
