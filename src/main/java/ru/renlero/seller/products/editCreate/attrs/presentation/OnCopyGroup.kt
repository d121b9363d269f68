/*
 * Handles copying a group. If the complex has one sequence with no values, an add-group popup is
 * shown; otherwise errors are marked as shown and a copy change is applied to the complex's
 * sequences.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups

internal fun AttrsViewModel.onCopyGroup(complexId: String) {
    val selectedGroupComplex = viewState.complexes?.firstOrNull { it.id == complexId }
    if (selectedGroupComplex != null) {
        if (selectedGroupComplex.sequences.size == 1 &&
            !selectedGroupComplex.sequences.last().hasValues()
        ) {
            val popupName = "${selectedGroupComplex.name} ${1}"
            viewStateHolder.showPopups(EditCreatePopups.CharacteristicsPopup.AddGroupPopup(popupName))
        } else {
            errorsShown = true
            val state = viewState
            setViewState(
                state.updateComplexSequences(complexId, state.CopyGroupChange())
            )
        }
    }
    // Soft validation is debounced on every call, even when no complex matches the id.
    softValidationDebounce.debounce(Unit)
}
