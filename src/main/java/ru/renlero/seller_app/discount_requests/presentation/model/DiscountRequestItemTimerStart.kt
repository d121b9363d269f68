package ru.renlero.seller_app.discount_requests.presentation.model

import databinding.DiscountRequestItemBinding
import java.time.Duration

/** Shows the timer and the initial time left when the countdown starts. */
internal class DiscountRequestItemTimerStart(
    val item: DiscountRequestItem,
    val holder: DiscountRequestItemBinding,
    val timeLeft: Duration,
) : () -> Unit {
    /**
     * The timer is made visible first, then given the starting value passed at construction.
     */
    override fun invoke() {
        item.updateTimer(holder, visible = true)
        item.showTimeLeft(holder, timeLeft)
    }
}
