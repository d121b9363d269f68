package ru.renlero.seller_app.discount_requests.presentation.model

import databinding.DiscountRequestItemBinding
import java.time.Duration

/** Updates the shown time left on every countdown tick. */
internal class DiscountRequestItemTimerTick(
    val item: DiscountRequestItem,
    val holder: DiscountRequestItemBinding,
) : (Duration) -> Unit {
    /**
     * Called once per tick with the remaining time and keeps no state of its own.
     */
    override fun invoke(currentTimeLeft: Duration) {
        item.showTimeLeft(holder, currentTimeLeft)
    }
}
