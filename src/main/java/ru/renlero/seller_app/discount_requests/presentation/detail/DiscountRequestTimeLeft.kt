package ru.renlero.seller_app.discount_requests.presentation.detail

import java.time.LocalDateTime

/**
 * How long the seller still has to act on a request: to reply to a new one, to edit an answer
 * given, or nothing more once its [deadline] has passed.
 */
sealed class DiscountRequestTimeLeft {
    abstract val deadline: LocalDateTime

    data class Reply(override val deadline: LocalDateTime) : DiscountRequestTimeLeft()

    data class Edit(override val deadline: LocalDateTime) : DiscountRequestTimeLeft()

    data class Finished(override val deadline: LocalDateTime) : DiscountRequestTimeLeft()
}
