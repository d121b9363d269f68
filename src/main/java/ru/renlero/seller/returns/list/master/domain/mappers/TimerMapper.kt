/*
 * Builds a countdown label to a deadline from the current system time, using the largest unit that
 * applies: days, then hours, then quarter hours. Separate texts cover an overdue deadline and one
 * less than 15 minutes away.
 */
package ru.renlero.seller.returns.list.master.domain.mappers

import app.core.time.UiText
import java.time.LocalDateTime
import kotlin.math.abs
import ru.renlero.seller_app.R

class TimerMapper {

    fun buildTimerLabel(time: LocalDateTime): UiText {
        val now = LocalDateTime.now()
        val timeUntilDeadline = java.time.Duration.between(now, time)
        val days = abs(timeUntilDeadline.toDays())
        val hours = abs(timeUntilDeadline.toHours() % 24)
        val minutes = abs(timeUntilDeadline.toMinutes() % 60)

        return when {
            // A deadline equal to now already counts as overdue.
            timeUntilDeadline.isNegative || timeUntilDeadline.isZero -> {
                UiText.ResourceText(R.string.returns_overdue_label)
            }

            days >= 1 -> UiText.ArgumentsText(R.string.returns_day_label, arrayListOf(days))

            hours >= 1 -> UiText.ArgumentsText(R.string.returns_hour_label, arrayListOf(hours))

            // Minutes round down to a quarter hour, so 40 minutes left shows 30; under 15 minutes
            // falls through to the almost-overdue text.
            minutes >= 15 -> {
                val minutesToShow = when (minutes) {
                    in 15 until 30 -> 15L
                    in 30 until 45 -> 30L
                    in 45 until 60 -> 45L
                    else -> 0L
                }

                UiText.ArgumentsText(R.string.returns_minute_label, arrayListOf(minutesToShow))
            }

            else -> UiText.ResourceText(R.string.returns_almost_overdue_label)
        }
    }
}
