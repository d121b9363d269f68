/*
 * When invoked, removes this one effect from the state's sideEffects; the state is changed in
 * place.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

class RemoveEffectAction(
    private val state: ProductBarcodeViewState,
    private val effect: ProductBarcodeEffect
) : () -> Unit {

    override fun invoke() {
        state.sideEffects.remove(effect)
    }
}
