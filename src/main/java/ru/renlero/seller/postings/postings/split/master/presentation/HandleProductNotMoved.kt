/*
 * Forwards the PRODUCT_NOT_MOVED outcome to the view model's shared after-moving handler.
 */
package ru.renlero.seller.postings.postings.split.master.presentation

internal fun PostingSplitViewModel.handleProductNotMoved() {
    handleAfterMovingAction(AfterMovingAction.PRODUCT_NOT_MOVED)
}
