/*
 * Moshi adapter that converts yyyy-MM-dd strings to LocalDate and back, and treats null or blank
 * text as no date.
 */
package ru.renlero.seller_app.core.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter {

    @FromJson
    fun fromJson(date: String?): LocalDate? {
        if (date.isNullOrBlank()) {
            return null
        }

        // A parse exception becomes null here, and the check below then throws
        // IllegalStateException with the input in its message.
        val parsed = runCatching { LocalDate.parse(date, DateTimeFormatter.ISO_LOCAL_DATE) }.getOrNull()
        if (parsed == null) {
            error("Wrong date format: $date")
        }
        return parsed
    }

    @ToJson
    fun toJson(dateTime: LocalDate?): String? {
        // A null date is written as JSON null.
        return dateTime?.format(DateTimeFormatter.ISO_LOCAL_DATE)
    }
}
