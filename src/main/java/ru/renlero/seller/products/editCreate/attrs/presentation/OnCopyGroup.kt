package ru.renlero.seller.products.editCreate.attrs.presentation

import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups

internal fun AttrsViewModel.onCopyGroup(complexId: String) {
    val selectedGroupComplex = AttrsViewModel.stateOf(this).groups?.firstOrNull { it.id == complexId }
    if (selectedGroupComplex != null) {
        // A group with one empty sequence opens the add-group popup instead of copying, and the
        // popup title always uses the number 1.
        if (selectedGroupComplex.sequences.size == 1 &&
            !selectedGroupComplex.sequences.last().hasValues()
        ) {
            val popupName = "${selectedGroupComplex.name} ${1}"
            viewStateHolder.showPopup(EditCreatePopups.CharacteristicsPopup.AddGroupPopup(popupName))
        } else {
            isError = true
            val state = currentViewState()
            setViewState(
                state.toCopyGroup(complexId)
            )
        }
    }
    // Soft validation is debounced even when no group matches complexId.
    softValidationDebounce.debounce(Unit)
}
