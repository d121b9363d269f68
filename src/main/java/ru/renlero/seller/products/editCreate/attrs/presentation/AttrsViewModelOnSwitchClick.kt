/*
 * Marks errors as shown, then writes the switch's checked state into the field with attrId at the
 * given sequence position.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

internal fun AttrsViewModel.onSwitchClickSuspend(attrId: String, position: Int, isChecked: Boolean) {
    errorsShown = true

    val oldState = viewState

    val switches = AttrsViewState.SwitchChange(isChecked)

    val newGroups = AttrsViewState.OnChangeValueChange(switches, null)

    viewState = oldState.updateFieldInSequence(
        sequenceIndex = position,
        attrId = attrId,
        transform = newGroups
    )
}
