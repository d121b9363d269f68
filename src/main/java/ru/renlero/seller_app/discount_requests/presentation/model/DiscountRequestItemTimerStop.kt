package ru.renlero.seller_app.discount_requests.presentation.model

import databinding.DiscountRequestItemBinding

/** Runs when the countdown ends: notifies the click handler unless locked, hides the timer and cancels it. */
internal class DiscountRequestItemTimerStop(
    val item: DiscountRequestItem,
    val holder: DiscountRequestItemBinding,
) : () -> Unit {
    override fun invoke() {
        // A locked item still hides and cancels its timer but does not report the click.
        if (!item.isLocked) {
            item.onClick(item.model)
        }
        item.updateTimer(holder, visible = false)
        item.timer.cancel()
    }
}
