package ru.renlero.seller.products.editCreate.attrs.presentation

internal fun AttrsViewModel.onSwitchClickSuspend(attrId: String, position: Int, isChecked: Boolean) {
    // Once any switch is toggled, errors stay shown.
    errorsShown = true

    val oldState = viewState

    val switches = isChecked.toSwitch()

    val newGroups = switches.onChangeValue()

    viewState = oldState.updateAttrValues(
        position = position,
        attrId = attrId,
        changedAttrsValues = newGroups
    )
}
