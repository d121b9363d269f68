/*
 * Registers a bus listener that treats each dialog-closed-without-moving signal as a product not
 * moved.
 */
package ru.renlero.seller.postings.postings.split.master.presentation

internal suspend fun PostingSplitViewModel.subscribeDialogClosedWithoutMoving() {
    postingEventBus.subscribeSignal("posting_split_dialog_closed_without_product_moving") {
        handleProductNotMoved()
    }
}
