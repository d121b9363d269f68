/*
 * Saves the chosen manufacture country for the product waiting for one. It then rebuilds the
 * content from the current product selection and puts the screen back in content mode. The product
 * list is hidden and the bottom button is recomputed from the new content.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

import ru.renlero.seller.postings.postings.common.presentation.model.ManufactureCountryVO

/**
 * Обработать выбор страны производителя
 */
internal suspend fun PostingDetailViewModel.runOnCountryChosen(country: ManufactureCountryVO) {
    // With no pending product nothing is saved, but the view state is still rebuilt below.
    pendingCountry?.let { pendingProduct ->
        val postingId = viewState.content?.postingId!!

        setPostingProductCountryUseCase.execute(
            product = pendingProduct,
            postingId = postingId,
            country = country,
        )
    }

    // If content is absent, the function returns after the save and the view state is left as it
    // is.
    val content = viewState.content ?: return
    val currentViewState = viewState

    val newContent = currentViewState.applySelection(
        productsMapInfo = productsState.productsMapInfo,
        currentContent = content,
    )

    val newViewState = currentViewState.copy(
        mode = PostingDetailViewState.Mode.Content,
        content = newContent,
        isShowProductList = false,
        bottomButtonState = PostingDetailViewState.createBottomButtonState(newContent),
    )
    setViewState(newViewState)
}
