/*
 * Holds the immutable screen state for splitting a posting: the posting list, a snackbar side
 * effect, the description text, the two button states and an assembly flag. Each method returns a
 * new state built with copy and leaves the receiver untouched, so callers must store the returned
 * value. moveProductQuantity moves units of one product between two postings by index, merging
 * entries by vendorCode. It then recomputes whether the first product of posting 0 may be dragged.
 * updateProductCount overwrites a single product's quantity.
 */
package ru.renlero.seller.postings.postings.split.master.presentation

import androidx.annotation.StringRes
import posting.split.buttons.AddPostingButtonState
import posting.split.buttons.AssemblyButtonState
import ru.renlero.seller.postings.postings.split.common.presentation.model.SplitPostingItem
import ru.renlero.seller_app.R
import ui.sideeffect.SideEffectVO

data class PostingSplitViewState(
    val postings: List<SplitPostingItem> = emptyList(),
    val snackbar: SideEffectVO? = null,
    @StringRes
    val topDescription: Int = R.string.posting_split_top_description,
    val createPostingButtonState: AddPostingButtonState = AddPostingButtonState(iconId = R.drawable.ic_m_plus),
    val assemblyButtonState: AssemblyButtonState = AssemblyButtonState(
        title = R.string.posting_split_confirm_button_action_title,
        isVisible = false,
    ),
    val isAssemblyInProgress: Boolean = false,
) {

    /**
     * Returns this unchanged when source and destination match, when productPosition is outside
     * the source list, or when posting 0 would lose the single unit of its only product. Example:
     * the source entry has quantity 3, quantity is 1 and moveAll is false. The source keeps 2, and
     * the destination gains 1, either on its entry with the same vendorCode or as a new entry.
     */
    fun moveProductQuantity(
        productPosition: Int,
        postingFrom: Int,
        postingTo: Int,
        quantity: Int = 1,
        moveAll: Boolean = false,
    ): PostingSplitViewState {

        if (postingFrom == postingTo) return this

        val postings = postings.toMutableList()
        val postingFromProducts = postings[postingFrom].products.toMutableList()
        val postingToProducts = postings[postingTo].products.toMutableList()
        // True only for an active product in a move where moveAll is false, so moveAll moves skip
        // the posting 0 guard below.
        val allowExtract = postingFromProducts.getOrNull(productPosition)?.isActive == true && !moveAll

        // Stops a single-unit move from emptying posting 0.
        if (postingFrom == 0 && postingFromProducts.size == 1 && postingFromProducts.first().quantity == 1 && allowExtract)
            return this
        if (postingFromProducts.isNotEmpty() && productPosition in postingFromProducts.indices) {
            val movingItem = postingFromProducts[productPosition]
            val positionInDestination =
                postingToProducts.indexOfFirst { movingItem.vendorCode == it.vendorCode }

            if (!moveAll) {
                val remainingQuantity = movingItem.quantity - quantity
                // A remainder of zero or less removes the entry; for example, moving 2 of 2 drops
                // it from the source.
                if (remainingQuantity > 0) {
//                    Move selected product quantity
                    postingFromProducts[productPosition] =
                        movingItem.copy(
                            quantity = remainingQuantity,
                        )
                } else {
//                    Remove product from posting
                    postingFromProducts.remove(movingItem)
                }
            } else {
                // With moveAll the source entry keeps its quantity and is only marked
                // non-draggable, while the destination still receives quantity units.
                postingFromProducts[productPosition] =
                    movingItem.copy(
                        isDraggable = false,
                    )
            }

            // indexOfFirst matches on vendorCode, so when the destination holds several entries
            // with that code, only the first one is incremented.
            if (positionInDestination != -1) {
                val destinationMovingItem = postingToProducts[positionInDestination]

                // Добавляем количество если такой товар уже есть в посте куда перемещаем
                postingToProducts[positionInDestination] =
                    destinationMovingItem.copy(
                        quantity = destinationMovingItem.quantity + quantity,
                        isDraggable = true,
                    )
            } else {
                // Перетаскиваем товар, если такого в посте назначения еще нет.
                postingToProducts.add(
                    movingItem.copy(
                        quantity = quantity,
                        isDraggable = true,
                    )
                )
            }

            // A posting becomes removable exactly when the move leaves it with no products.
            postings[postingFrom] = postings[postingFrom].copy(
                products = postingFromProducts,
                removable = postingFromProducts.isEmpty(),
            )
            // The destination is highlighted as intersected only for moveAll moves.
            postings[postingTo] = postings[postingTo].copy(
                products = postingToProducts,
                removable = postingToProducts.isEmpty(),
                isIntersectedByDragging = moveAll,
            )

            var updated = copy(postings = postings)

            // The first product of the first posting stays draggable only while that posting holds more than one unit
            val firstPosting = updated.postings.first()
            // An empty first posting skips the pass below, which calls first() on its products.
            if (firstPosting.products.isEmpty()) return updated
            val firstPostingProducts = firstPosting.products

            val firstPostingDraggable =
                firstPostingProducts.size > 1 || firstPostingProducts.first().quantity > 1
            val firstProduct = firstPostingProducts.first()
            // Only index 0 is rebuilt, with its first product's isDraggable replaced; every other
            // posting keeps its product list as it was.
            val updatedPostings = updated.postings.mapIndexed<SplitPostingItem, SplitPostingItem> { index, posting ->
                if (index == 0) {
                    val postingProductItem = firstProduct.copy(
                        isDraggable = firstPostingDraggable,
                    )
                    firstPosting.copy(
                        products = firstPostingProducts.toMutableList().apply {
                            this[0] = postingProductItem
                        }
                    )
                } else {
                    posting.copy(products = posting.products)
                }
            }

            updated = updated.copy(postings = updatedPostings)
            return updated
        } else return this
    }

    fun withPostings(postings: List<SplitPostingItem>): PostingSplitViewState {
        return copy(postings = postings)
    }

    /**
     * The new quantity replaces the old one rather than adding to it. An out-of-range
     * productPosition returns this unchanged, while postingPosition is indexed directly.
     */
    fun updateProductCount(productPosition: Int, postingPosition: Int, quantity: Int): PostingSplitViewState {
        val postings = postings
        val posting: SplitPostingItem = postings[postingPosition]

        val products = posting.products.toMutableList()

        if (productPosition >= 0 && productPosition < products.size) {
            val oldProduct = products[productPosition]
            products[productPosition] = oldProduct.copy(
                quantity = quantity,
            )

            val newPosting = posting.copy(products = products)

            val newPostings = postings.toMutableList()
            newPostings[postingPosition] = newPosting

            return copy(postings = newPostings)
        }
        return this
    }

}
