/*
 * Turns a chat message Date into a day label for the chatkit DateFormatter: the localized "today"
 * or "yesterday" string, otherwise a day and month pattern, with the year added only for dates
 * older than a year.
 */
package app.chat

import android.content.Context
import com.stfalcon.chatkit.utils.DateFormatter
import java.time.ZoneId
import java.util.Date
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.formatDateTime
import ru.renlero.seller_app.core.utils.isOlderThanYear
import ru.renlero.seller_app.core.utils.isTimeToday
import ru.renlero.seller_app.core.utils.isYesterday

class ChatDateFormatter(
    private val context: Context
) : DateFormatter.Formatter {

    override fun format(date: Date): String {
        // The conversion uses the device's default zone, so the day checks below follow the local
        // calendar rather than UTC.
        val dateInSystemZone = date
            .toInstant()
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()

        // The checks run in order, so a date from today never reaches the year test; a date from
        // last month falls through to "d MMMM".
        return if (dateInSystemZone.isTimeToday()) {
            context.getString(R.string.chat_date_placeholder_today)
        } else if (dateInSystemZone.isYesterday()) {
            context.getString(R.string.chat_date_placeholder_yesterday)
        } else if (dateInSystemZone.isOlderThanYear()) {
            dateInSystemZone.formatDateTime("d MMMM yyyy")
        } else {
            dateInSystemZone.formatDateTime("d MMMM")
        }
    }
}
