package ru.renlero.seller.products.detail.editPrice.presentation

class RemoveNoticeCallback(
    private val state: ProductDetailEditPriceViewState,
    private val notice: ProductDetailEditPriceMessage,
) : () -> Unit {
    override fun invoke() {
        // Edits state.sideEffect in place, so the captured state object itself changes.
        state.sideEffect.remove(notice)
    }
}
