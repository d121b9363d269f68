/*
 * Formats chat message dates for the chatkit formatter by converting the Date to local date-time
 * in the system zone and returning the first matching case: time for today, a string resource for
 * yesterday, a short weekday name, day-month-year if older than a year, otherwise day and month.
 */
package app.chat.dateformat

import android.content.Context
import com.stfalcon.chatkit.utils.DateFormatter
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.formatDateTime
import ru.renlero.seller_app.core.utils.isOlderThanYear
import ru.renlero.seller_app.core.utils.isTimeToday
import ru.renlero.seller_app.core.utils.isYesterday

internal class ChatDateFormatter(private val uiContext: Context) : DateFormatter.Formatter {
    override fun format(date: Date): String {
        val localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
        return when {
            isTimeToday(localDate) -> formatDateTime(localDate, "HH:mm")
            isYesterday(localDate) -> uiContext.getString(R.string.chat_date_placeholder_yesterday)
            isInLastDaysInterval(localDate) -> formatDateTime(localDate, "EE")
            isOlderThanYear(localDate) -> formatDateTime(localDate, "d MMM yy")
            else -> formatDateTime(localDate, "d MMM")
        }
    }

    /**
     * Example: on a Friday, agoDate is the previous Saturday, so dates from that Saturday onward,
     * future ones included, return true.
     */
    private fun isInLastDaysInterval(time: LocalDateTime): Boolean {
        val agoDate = LocalDate.now().minusDays(6)
        val compareDate = time.toLocalDate()
        return compareDate.isAfter(agoDate) || compareDate.isEqual(agoDate)
    }
}
