/*
 * Turns a posting's deadline into a FlaggedValue text, where the flag marks a deadline that has
 * passed or is nearly due. resolveDeadline filters by warehouse type and status. It then either
 * calls buildTimeLeft for a precise countdown or compares calendar dates itself. buildTimeLeft
 * picks the coarsest whole unit left: days, hours or quarter hours. Once the deadline has passed,
 * that text is replaced by the caller's expired text.
 */
package ru.renlero.seller.postings.postings.common.domain

import app.flags.FlaggedValue
import app.core.time.UiText
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.absoluteValue
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingStatusDTO
import ru.renlero.seller.postings.postings.common.data.model.dto.WarehouseTypeDTO
import ru.renlero.seller_app.R

object PostingDeadlineFormatter {
    fun resolveDeadline(
        deadline: LocalDateTime?,
        status: PostingStatusDTO,
        warehouseTypeDTO: WarehouseTypeDTO,
        expired: UiText.ResourceText,
        needVerbose: Boolean,
    ): FlaggedValue? {
        // A missing deadline or an FBO warehouse yields null, as does any status not listed below.
        val date = deadline ?: return null
        if (warehouseTypeDTO == WarehouseTypeDTO.FBO) return null
        return when (status) {
            PostingStatusDTO.AWAITING_PACKAGING -> {
                this.buildTimeLeft(date, expired)
            }

            // For these statuses needVerbose chooses between the precise countdown and a coarser
            // calendar-day text.
            PostingStatusDTO.AWAITING_DELIVER,
            PostingStatusDTO.AWAITING_REGISTRATION,
            PostingStatusDTO.ACCEPTANCE_IN_PROGRESS,
            PostingStatusDTO.SENT_BY_SELLER,
            -> {
                if (needVerbose) {
                    buildTimeLeft(date, expired)
                } else {
                    val currentDate = LocalDate.now()
                    val deadLineForDate = date.toLocalDate()
                    // Compares dates only, ignoring the time of day: a deadline at 23:59 today
                    // shows the today text, and one dated yesterday shows expired with flag true.
                    when {
                        currentDate > deadLineForDate -> FlaggedValue(
                            value = expired,
                            flag = true,
                        )

                        currentDate == deadLineForDate -> FlaggedValue(
                            value = UiText.ResourceText(R.string.carriage_list_today_filter_postfix),
                            flag = false,
                        )

                        else -> {
                            // Counts calendar dates, so a deadline two dates ahead gives 2 even if
                            // fewer than 48 hours remain.
                            val days = ChronoUnit.DAYS.between(currentDate, deadLineForDate)
                            FlaggedValue(
                                value = UiText.ArgumentsText(
                                    resId = R.string.posting_days_time_left,
                                    args = listOf(days),
                                ),
                                flag = false,
                            )
                        }
                    }
                }
            }

            else -> null
        }
    }

    private fun buildTimeLeft(
        deadline: LocalDateTime,
        expired: UiText.ResourceText,
    ): FlaggedValue {
        // Positive while the deadline is ahead and negative once it has passed; the unit checks
        // below use absolute values, so both signs pick the same unit.
        val diff = Duration.between(LocalDateTime.now(), deadline)
        // toDays and toHours truncate toward zero, so 1 day 20 hours shows 1 day, and 2 hours 50
        // minutes shows 2 hours.
        val daysStringFormatter = if (diff.toDays().absoluteValue >= 1) {
            UiText.ArgumentsText(
                resId = R.string.posting_days_time_left,
                args = listOf(diff.toDays()),
            )
        } else if (diff.toHours().absoluteValue >= 1) {
            UiText.ArgumentsText(
                resId = R.string.posting_hours_time_left,
                args = listOf(diff.toHours()),
            )
        } else if (diff.toMinutes().absoluteValue >= 15L) {
            val totalMinutes = diff.toMinutes().absoluteValue
            // Rounds down to a quarter hour and keeps the sign, since diff / totalMinutes is 1 or
            // -1: 40 minutes gives 30, and minus 40 gives minus 30.
            val roundedMinutes = when (totalMinutes) {
                in (15L until 30L) -> 15 * (diff.toMinutes() / totalMinutes)
                in (30L until 45L) -> 30 * (diff.toMinutes() / totalMinutes)
                in (45L until 60L) -> 45 * (diff.toMinutes() / totalMinutes)
                else -> 0L
            }
            UiText.ArgumentsText(
                resId = R.string.posting_minutes_time_left,
                args = listOf(roundedMinutes),
            )
        } else {
            // Under 15 minutes either way, a fixed little-time-left text replaces the number.
            UiText.ResourceText(R.string.new_postings_item_overdue_little_time_left)
        }

        // A passed deadline always shows the expired text with flag true, discarding the text
        // built above.
        return when {
            deadline.isBefore(LocalDateTime.now()) -> FlaggedValue(
                value = expired,
                flag = true,
            )

            // Less than 30 minutes ahead keeps the countdown but sets the flag; for example, 20
            // minutes left shows 15 minutes, flagged.
            deadline.isBefore(LocalDateTime.now().plusMinutes(30)) -> FlaggedValue(
                value = daysStringFormatter,
                flag = true,
            )

            else -> FlaggedValue(
                value = daysStringFormatter,
                flag = false,
            )
        }
    }
}
