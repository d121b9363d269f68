/*
 * Removes the sequence at sequenceNum from the given complex by applying a delete change to the
 * view state.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

internal fun AttrsViewModel.onDeleteConfirm(
    complexId: String,
    sequenceNum: Int
) {
    val state = viewState
    setViewState(
        state.updateComplexSequences(complexId, AttrsViewState.DeleteGroupChange(sequenceNum))
    )
}
