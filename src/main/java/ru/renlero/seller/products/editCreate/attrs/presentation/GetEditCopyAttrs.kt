/*
 * Fetches attributes for editing or copying a product. It stores the returned complexes as both
 * the working snapshot and the initial groups, then updates the view state and runs soft
 * validation.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import product.edit.args.EditAttrsArgs

internal suspend fun AttrsViewModel.getEditCopyAttrs(copyArgs: EditAttrsArgs?, productId: String?) {
    // Without copy arguments, a product id is required, moderation errors are sent empty and the
    // flag is true. Copying passes the copy's own moderation errors with false.
    val response = if (copyArgs == null) {
        requireNotNull(productId) { "Не переданы аргументы" }
        getEditAttrsUseCase.execute(productId, emptyList(), true)
    } else {
        getEditAttrsUseCase.execute(copyArgs.productId, copyArgs.moderationErrors, false)
    }
    groupsSnapshot = response.complexes
    initialGroups = response.complexes
    dropDownOptions = response.validationMessages
    setViewState(viewState.applyAttrs(response, false))
    refreshSoftValidation()
}
