/*
 * Ties one side effect to a view state; invoking it removes that effect from the state's
 * sideEffects collection.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation

class EditLeftoversSideEffectRemover(
    val viewState: EditLeftoversViewState,
    val sideEffect: EditLeftoverSideEffect
) : () -> Unit {
    override operator fun invoke() {
        viewState.sideEffects.remove(sideEffect)
    }
}
