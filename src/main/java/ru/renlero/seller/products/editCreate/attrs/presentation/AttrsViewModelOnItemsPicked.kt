/*
 * Writes the picked values into one field of one sequence as fresh values, with isOutdated false.
 * It then debounces soft validation and forgets the last error location, and on Edit or Copy
 * screens it reapplies that field's errors.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import app.attrs.FieldValue
import ru.renlero.seller.products.editCreate.attrs.presentation.model.SelectedDropDownAttrs
import ru.renlero.seller.products.editCreate.create.presentation.model.ScreenType

internal fun AttrsViewModel.onItemsPickedSuspend(attrs: SelectedDropDownAttrs) {
    val oldState = currentState()
    val position = attrs.sequenceNum
    val id = attrs.id
    val values = attrs.values.map {
        FieldValue(id = it.dictionaryValueId, value = it.value, isOutdated = false)
    }
    viewState = oldState.updateFieldInSequence(
        sequenceIndex = position,
        attrId = id,
        transform = AttrsViewState.NewValuesChange(values, null),
    )

    softValidationDebounce.debounce(Unit)

    lastErrorAttrId = null
    lastErrorGroupIndex = null

    if (screenType == ScreenType.Edit || screenType == ScreenType.Copy) {
        applyAttrErrors(attrs.sequenceNum, attrs.id)
    }
}
