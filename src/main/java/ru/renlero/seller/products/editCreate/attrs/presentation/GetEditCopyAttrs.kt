package ru.renlero.seller.products.editCreate.attrs.presentation

import product.edit.args.EditAttrsArgs

internal suspend fun AttrsViewModel.getEditCopyAttrs(copyArgs: EditAttrsArgs?, productId: String?) {
    // Without copy args, a product id is required and no moderation errors are passed; the flag is
    // true only on this path.
    val response = if (copyArgs == null) {
        requireNotNull(productId) { "Не переданы аргументы" }
        editAttrsUseCase.execute(productId, emptyList(), true)
    } else {
        editAttrsUseCase.execute(copyArgs.productId, copyArgs.moderationErrors, false)
    }
    attrsGroups = response.complexes
    initialGroups = response.complexes
    initialValidationMessages = response.validationMessages
    setViewState(currentViewState().fromAttrs(response, false))
    refreshSoftValidation()
}
