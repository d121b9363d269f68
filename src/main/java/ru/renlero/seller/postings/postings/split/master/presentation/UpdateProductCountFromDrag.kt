package ru.renlero.seller.postings.postings.split.master.presentation

private fun PostingSplitViewModel.updateProductCountFromDrag() {
    // Does nothing when no drag position is stored. Both counts are computed even if the target is
    // unknown.
    postingSplitInMemoryStorage.positionInfo?.let { positionInfo ->
        val productsCountFrom = getQuantityChangedByDraggingUseCase(
            isPostingToIncrease = false
        )

        val productsCountTo = getQuantityChangedByDraggingUseCase(
            isPostingToIncrease = true
        )

        // The source row updates first, and the target update then builds on that new state.
        productsCountFrom?.let { count ->
            viewState = requireViewState().updateProductCount(
                position = positionInfo.productFrom,
                postingPosition = positionInfo.postingFrom,
                productsInPostingCount = count
            )
        }

        // The target row changes only when posting, product and count are all non-null.
        positionInfo.postingTo?.let { postingPositionTo ->
            positionInfo.productTo?.let { productPositionTo ->
                productsCountTo?.let { count ->
                    viewState = requireViewState().updateProductCount(
                        position = productPositionTo,
                        postingPosition = postingPositionTo,
                        productsInPostingCount = count
                    )
                }
            }
        }
    }
}
