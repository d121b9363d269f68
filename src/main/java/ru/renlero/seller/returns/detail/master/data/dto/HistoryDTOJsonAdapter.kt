/*
 * Converts a HistoryDTO to and from a JSON object with a moment timestamp and a name string, both
 * required. fromJson stores each matched field in a nullable local and skips unknown names. It
 * checks for absent fields only after endObject, so either key order works. toJson writes moment
 * and then name, and it rejects a null DTO.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

/**
 * Class that converts [HistoryDTO] values to and from JSON.
 */
@Suppress(
  "RedundantVisibilityModifier"
)
public class HistoryDTOJsonAdapter(moshi: Moshi) : JsonAdapter<HistoryDTO>() {
  /**
   * Initialized [JsonReader.Options] value to read the [HistoryDTO] properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("moment", "name")

  /**
   * Non-null LocalDateTime adapter from the Moshi instance; the format it accepts depends on the
   * adapter registered there.
   */
  private val dateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter<LocalDateTime>(LocalDateTime::class.java, emptySet(), "moment")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): HistoryDTO {
    var moment: LocalDateTime? = null
    var name_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Putting the -1 case last changes nothing, because when matches by value, so unknown names
      // are still skipped.
      when (reader.selectName(options)) {
        0 -> moment = dateTimeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("moment", "moment", reader)

        1 -> name_ = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("name", "name", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HistoryDTO(
        moment = moment ?: throw Util.missingProperty("moment", "moment", reader),
        name = name_ ?: throw Util.missingProperty("name", "name", reader),
    )
  }

  override fun toJson(writer: JsonWriter, instance: HistoryDTO?) {
    if (instance == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("moment")
    dateTimeAdapter.toJson(writer, instance.moment)
    writer.name("name")
    stringAdapter.toJson(writer, instance.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("HistoryDTO").append(')')
  }
}
