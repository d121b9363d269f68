/*
 * Registers a bus listener that refreshes product counts from the drag on each count-changed
 * signal.
 */
package ru.renlero.seller.postings.postings.split.master.presentation

internal suspend fun PostingSplitViewModel.subscribeProductCountChanged() {
    postingEventBus.subscribeSignal("posting_split_dialog_product_count_changed") {
        updateProductCountFromDrag()
    }
}
