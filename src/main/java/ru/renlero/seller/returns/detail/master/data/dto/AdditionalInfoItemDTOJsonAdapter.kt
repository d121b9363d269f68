/*
 * Reads and writes an AdditionalInfoItemDTO as a JSON object with the string fields key and value.
 * fromJson walks the object's names, matches each against options and skips any others. It builds
 * the DTO only after endObject, so the order of fields in the input does not matter. Both fields
 * are required: an explicit null or an absent key throws. toJson writes both names in a fixed
 * order and rejects a null DTO.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Class that converts [AdditionalInfoItemDTO] values to and from JSON.
 */
@Suppress(
  "RedundantVisibilityModifier"
)
public class AdditionalInfoItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalInfoItemDTO>() {
  /**
   * Initialized [JsonReader.Options] value to read the [AdditionalInfoItemDTO] properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  /**
   * One String adapter serves both fields because they share a type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "key")

  override fun fromJson(reader: JsonReader): AdditionalInfoItemDTO {
    var key: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, or -1 for any name not listed; a
      // repeated name overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> key = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("key", "key", reader)

        1 -> value_ = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("value__", "value", reader)

      }
    }
    reader.endObject()
    return AdditionalInfoItemDTO(key = key ?: throw Util.missingProperty("key", "key", reader), value = value_ ?: throw Util.missingProperty(
    "value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdditionalInfoItemDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("AdditionalInfoItemDTO").append(')')
  }
}
