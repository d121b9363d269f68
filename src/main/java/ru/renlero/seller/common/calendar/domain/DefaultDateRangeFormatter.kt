/*
 * Formats a selected date range as UI text, choosing the shape by whether the dates are equal,
 * share a year, share a month or cover exactly one whole month. A year suffix is derived against
 * the current year and shows only when both dates share a year other than it. Ranges across
 * different years carry full dates instead of the suffix. If either date is null, the result is
 * empty text.
 */
package ru.renlero.seller.common.calendar.domain

import app.core.time.UiText
import io.sentry.ViewTextHelpers
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.formatDate

class DefaultDateRangeFormatter : DateRangeFormatter {

    override fun formatRange(start: LocalDate?, end: LocalDate?): UiText {
        // Read from the system clock on each call, so the same dates can format differently once a
        // new year starts.
        val currentYear: Int = LocalDate.now().year

        val startYear: Int? = start?.year
        val endYear: Int? = end?.year

        // Keeps its leading space: 2020-03-01..2020-03-05 with a current year of 2024 gives "
        // 2020", while different years, or an end in the current year, give "".
        val yearString: String =
            if (startYear != endYear || endYear == currentYear) {
                ""
            } else {
                " $startYear"
            }

        if (start != null && end != null) {
            if (start == end) {
                // день в пределах одного года
                return if (start.year != currentYear) {
                    // A single day keeps its full year only when it lies outside the current year.
                    UiText.PlainText(start.formatDate("dd.MM.yyyy"))
                } else {
                    UiText.PlainText(start.formatDate("d MMM"))
                }

            } else {
                // период между двух дат
                if (start.year != end.year) {
                    // период между двух дат для разных годов
                    return UiText.ArgumentsText(
                        R.string.calendar_interval_mask,
                        start.formatDate("dd.MM.yyyy"),
                        end.formatDate("dd.MM.yyyy"),
                        yearString,
                    )

                } else {
                    // период между двух дат в пределах одного года

                    val dateRange = ViewTextHelpers.isSameMonth(start, end)

                    // True for 2024-02-01..2024-02-29, since the leap flag gives February 29 days;
                    // a range ending on the 28th would not count.
                    val isItMonobound =
                        start.dayOfMonth == 1 && end.dayOfMonth == end.month.length(end.isLeapYear)

                    if (dateRange && isItMonobound) {
                        // это период с первого до последнего дня месяца

                        val monthName = start.month.getDisplayName(
                            TextStyle.FULL_STANDALONE, Locale.getDefault()
                        )

                        return UiText.CompositeText(
                            listOf(
                                UiText.PlainText(text = monthName),
                                UiText.PlainText(text = yearString),
                            )
                        )
                    } else if (start.monthValue == end.monthValue) {

                        // Same month but not all of it: the start shows only its day, and the
                        // month appears once, on the end date.
                        return UiText.ArgumentsText(
                            R.string.calendar_interval_mask,
                            start.formatDate("d"),
                            end.formatDate("d MMM"),
                            yearString,
                        )
                    } else {
                        return UiText.ArgumentsText(
                            R.string.calendar_interval_mask,
                            start.formatDate("d MMM"),
                            end.formatDate("d MMM"),
                            yearString,
                        )
                    }
                }
            }
        }

        // Reached whenever start or end is null.
        return UiText.EMPTY
    }
}
