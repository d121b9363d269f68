/*
 * Builds the time-left text for a promotion badge by comparing the promotion's end date with the
 * current Moscow time. createTimeLeftBadge counts whole calendar days. When that count is below
 * one, it switches to an hour count. The number is wrapped in a plural text, which is nested
 * inside an arguments text keyed by the status resource the caller passes in. getMoscowNow
 * supplies the reference time that the day count depends on.
 */
package promos.badge

import app.core.time.UiText
import promos.mapper.PromoBadgeMapper
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.countUnitsUntil

class PromoTimeBadgeFactory(
    val badgeMapper: PromoBadgeMapper,
) {
    companion object {
        /**
         * Reads the current time in the Europe/Moscow zone and then drops the zone. The day
         * comparison below therefore uses Moscow calendar dates whatever the device's time zone.
         */
        @JvmStatic
        fun getMoscowNow(): LocalDateTime {
            return ZonedDateTime.now(ZoneId.of("Europe/Moscow")).toLocalDateTime()
        }

        /**
         * status is used as the string resource id of the outer text. The plural count is passed
         * twice, once as the quantity that selects the plural form and once as its format
         * argument.
         */
        @JvmStatic
        fun createTimeLeftBadge(
            status: Int,
            endDate: LocalDateTime,
        ): UiText.ArgumentsText {
            // Counts date boundaries and ignores time of day. If it is 23:00 today in Moscow and
            // the end is tomorrow at 00:30, the result is 1, so the day branch shows 1 even though
            // 90 minutes remain.
            val days = ChronoUnit.DAYS.between(getMoscowNow().toLocalDate(), endDate.toLocalDate()).toInt()

            // Less than a day left: count the remaining time in hours
            return if (days < 1) {
                // This branch runs when days is 0 or negative, meaning the end date is today or an
                // earlier Moscow date. Only here is the count taken from the countUnitsUntil
                // extension on endDate.
                val hours = endDate.countUnitsUntil(ChronoUnit.HOURS)
                UiText.ArgumentsText(
                    resId = status,
                    args = listOf(
                        UiText.PluralText(
                            resId = R.plurals.promos_time_left_plural,
                            quantity = hours,
                            hours
                        )
                    )
                )
            } else {
                // Uses the same plural resource as the hours branch, with the day count as both
                // the quantity and the argument.
                UiText.ArgumentsText(
                    resId = status,
                    args = listOf(
                        UiText.PluralText(
                            resId = R.plurals.promos_time_left_plural,
                            quantity = days,
                            days
                        ),
                    )
                )
            }
        }
    }
}
