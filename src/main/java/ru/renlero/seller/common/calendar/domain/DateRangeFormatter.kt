/*
 * Declares how an optional start and end date become displayable text for a date range.
 */
package ru.renlero.seller.common.calendar.domain

import app.core.time.UiText
import java.time.LocalDate

interface DateRangeFormatter {
    fun formatRange(start: LocalDate?, end: LocalDate?): UiText
}
