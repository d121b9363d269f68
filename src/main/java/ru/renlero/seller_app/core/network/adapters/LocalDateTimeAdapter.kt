/*
 * Moshi adapter for date-times that reads either local ISO text or an instant string, and writes
 * local text to the second.
 */
package ru.renlero.seller_app.core.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter {

    @FromJson
    fun fromJson(dateTime: String?): LocalDateTime? {
        if (dateTime.isNullOrBlank()) {
            return null
        }

        // First tries ISO text with no offset. If that throws, it parses an instant such as one
        // ending in Z and shifts it into the device's default zone.
        val parsed = runCatching { LocalDateTime.parse(dateTime) }
            .recoverCatching { LocalDateTime.ofInstant(Instant.parse(dateTime), ZoneId.systemDefault()) }
            .getOrNull()
        if (parsed == null) {
            error("Wrong date format: $dateTime")
        }
        return parsed
    }

    @ToJson
    fun toJson(dateTime: LocalDateTime?): String? {
        // Fractions of a second and any zone are dropped, so a value read with milliseconds is
        // written back without them.
        return dateTime?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
    }
}
