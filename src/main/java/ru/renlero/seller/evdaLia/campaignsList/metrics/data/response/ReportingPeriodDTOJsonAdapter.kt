/*
 * Converts ReportingPeriodDTO to and from a JSON object with the keys from and to. Both values go
 * through a single LocalDateTime adapter that the supplied Moshi instance must be able to provide.
 * Because neither field has a default, there is no mask: reading fails when a key is missing or
 * its value is null, and writing emits both keys in order.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.data.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDateTime

public class ReportingPeriodDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ReportingPeriodDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")
  /**
   * One LocalDateTime adapter is used for both from and to.
   */
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "from")

  override fun toString(): String = "GeneratedJsonAdapter(ReportingPeriodDTO)"
  override fun fromJson(reader: JsonReader): ReportingPeriodDTO {
    var from: LocalDateTime? = null
    var to: LocalDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
               // An explicit JSON null is rejected here with the Kotlin and JSON names; a missing
               // key is caught later when the object is built.
               from = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
             }
        1 -> {
               to = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
             }
        -1 -> {
               reader.skipName()
               reader.skipValue()
             }
      }
    }
    reader.endObject()
    // Both keys must have been seen by now; otherwise missingProperty names the absent one and the
    // read fails.
    return ReportingPeriodDTO(
        from = from ?: throw Util.missingProperty("from", "from", reader),
        to = to ?: throw Util.missingProperty("to", "to", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReportingPeriodDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    localDateTimeAdapter.toJson(writer, value_.from)
    writer.name("to")
    localDateTimeAdapter.toJson(writer, value_.to)
    writer.endObject()
  }
}
