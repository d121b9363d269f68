/*
 * Copies remaining quantities from the drag use case into the view state for the selected source
 * and target product rows.
 */
package ru.renlero.seller.postings.postings.split.master.presentation

internal fun PostingSplitViewModel.updateProductCountFromDrag() {
    // With no stored selection, nothing changes.
    splitPostingInMemoryStorage.selection?.let { positionInfo ->
        val productsCountFrom = getQuantityChangedByDraggingUseCase.remainingCount(
            isFrom = false
        )

        val productsCountTo = getQuantityChangedByDraggingUseCase.remainingCount(
            isFrom = true
        )

        // viewState is reassigned here, so the target update below works on the already-updated
        // state.
        productsCountFrom?.let { count ->
            viewState = viewState.updateProductCount(
                productPosition = positionInfo.productFrom,
                postingPosition = positionInfo.postingFrom,
                quantity = count
            )
        }

        // The target row changes only if target posting, target product and count are all
        // non-null; with postingTo null, only the source row is updated.
        positionInfo.postingTo?.let { postingPositionTo ->
            positionInfo.productTo?.let { productPositionTo ->
                productsCountTo?.let { count ->
                    viewState = viewState.updateProductCount(
                        productPosition = productPositionTo,
                        postingPosition = postingPositionTo,
                        quantity = count
                    )
                }
            }
        }
    }
}
