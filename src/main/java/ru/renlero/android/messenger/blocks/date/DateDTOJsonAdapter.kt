/*
 * Reads and writes DateDTO as a JSON object with a single date key, using the DateTime adapter
 * obtained from the Moshi instance. fromJson skips any other key and fails if date is null or
 * absent. toJson rejects a null DTO.
 */
package ru.renlero.android.messenger.blocks.date

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import org.joda.time.DateTime

class DateDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DateDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date")

  private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
      emptySet(), "date")

  override fun fromJson(reader: JsonReader): DateDTO {
    var date: DateTime? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for date fails here, reporting the reader's path, before the
        // missing-property check below runs.
        0 -> date = dateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("date", "date",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject, so an absent date is reported after the whole object has been
    // consumed.
    return DateDTO(
        date = date ?:
            throw missingProperty("date", "date", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DateDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    dateTimeAdapter.toJson(writer, value_.date)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("DateDTO").append(')') }
}
