package com.google.android.gms.internal.vision

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * The app's merged date helpers: dates written with a pattern,
 * dates stored as epoch milliseconds, and the day checks of the daily-enter counter and the promo
 * deadlines.
 */
object DateHelpers {

    /** [date] written with [pattern] (for example "d MMMM yyyy, HH:mm") in the current locale. */
    @JvmStatic
    fun formatDateTime(date: LocalDateTime, pattern: String): String =
        date.format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))

    /** The time left [duration] as hours, minutes and seconds: 26 h 5 min 7 s gives "26:05:07". */
    @JvmStatic
    fun timeLeftText(duration: java.time.Duration): String {
        val seconds = duration.seconds.coerceAtLeast(0)
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }

    /** [date] written with [pattern] (for example "d MMMM") in the current locale. */
    @JvmStatic
    fun formatDate(date: LocalDate, pattern: String): String =
        date.format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))

    /** The local date-time of the epoch milliseconds [millis], or null when there are none. */
    @JvmStatic
    fun dateTimeOfMillis(millis: Long?): LocalDateTime? =
        millis?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }

    /** [date] as epoch milliseconds. */
    @JvmStatic
    fun epochMillis(date: LocalDateTime): Long = date.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** Whether [date] fell on yesterday. */
    @JvmStatic
    fun isYesterday(date: LocalDateTime?): Boolean = date != null && date.toLocalDate() == LocalDate.now().minusDays(1)

    /** Whether [date] falls on today. */
    @JvmStatic
    fun isToday(date: LocalDateTime?): Boolean = date != null && date.toLocalDate() == LocalDate.now()

    /** Whether [date] is still ahead (after now). */
    @JvmStatic
    fun isAhead(date: LocalDateTime?): Boolean = date != null && date.isAfter(LocalDateTime.now())

    /**
     * Whether [date] is not yet past and falls within [days] days from today (the last of them
     * counted too when [inclusive]).
     */
    @JvmStatic
    fun isWithinDays(date: LocalDateTime?, days: Long, inclusive: Boolean): Boolean {
        if (date == null || date.isBefore(LocalDateTime.now())) return false
        val between = ChronoUnit.DAYS.between(LocalDate.now(), date.toLocalDate())
        return if (inclusive) between <= days else between < days
    }
}
