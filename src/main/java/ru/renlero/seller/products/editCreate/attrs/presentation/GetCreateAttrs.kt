/*
 * Loads attributes for create mode from the last selected id, value and extra. It checks that
 * every attribute id reported with an error exists among the returned complexes. It then applies
 * the response to the view state, adds any received errors, and resets the errorsShown flag.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import app.attrs.AttrItem
import app.productcreate.CreateProductErrorVO

internal suspend fun AttrsViewModel.getCreateAttrs(
    errorAttrIds: List<String>,
    receivedErrors: List<CreateProductErrorVO>?
) {
    val lastId = lastSelectedId
    val lastVal = lastSelectedValue
    val lastExtra = lastSelectedExtra
    // Returns without a request only when the id is null and either the value or the extra is also
    // null.
    if (lastId == null && (lastVal == null || lastExtra == null)) return
    val response = getCreateAttrsUseCase.execute(lastId, lastVal, lastExtra)
    val flatAttrs = mutableListOf<AttrItem>()
    response.complexes.forEach { flatAttrs += it.attrs }
    val validIds = flatAttrs.map { it.id }
    val hasInvalid = errorAttrIds.any { it !in validIds }
    if (hasInvalid) {
        throw IllegalArgumentException("Атрибуты по которым пришли ошибки не нашлись")
    }
    // The current errorsShown value is passed here, before it is reset to false below.
    setViewState(viewState.applyAttrs(response, errorsShown))
    if (receivedErrors != null) {
        AddErrorsBlock(receivedErrors, this)()
    }
    errorsShown = false
    dropDownOptions = response.validationMessages
}
