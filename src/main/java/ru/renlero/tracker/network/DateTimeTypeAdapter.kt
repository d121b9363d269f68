/*
 * Moshi adapter that turns Joda DateTime values into strings and back, using the pattern
 * "yyyy-MM-dd HH:mm:ss Z". Parsed values are shifted into the device's default zone. Printed
 * values keep whatever zone they already carry.
 */
package ru.renlero.tracker.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

internal class DateTimeTypeAdapter : JsonAdapter<DateTime>() {

    private val formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss Z")

    @FromJson
    override fun fromJson(reader: JsonReader): DateTime {
        // nextString fails on a JSON null, and parse throws when the text does not fit the
        // pattern. Only toJson has a null branch.
        return DateTime.parse(reader.nextString(), formatter)
            .withZone(DateTimeZone.getDefault())
    }

    @ToJson
    override fun toJson(writer: JsonWriter, dateTime: DateTime?) {
        if (dateTime == null) writer.nullValue() else writer.value(formatter.print(dateTime))
    }
}
