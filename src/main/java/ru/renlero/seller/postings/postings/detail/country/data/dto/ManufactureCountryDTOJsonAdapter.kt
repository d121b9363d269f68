/*
 * Reads and writes ManufactureCountryDTO with Moshi's streaming API. fromJson scans the object
 * once, maps each key through a prebuilt options table and parses values with one shared string
 * adapter, and a missing or null field throws. toJson writes both keys in fixed order and rejects
 * a null object.
 */
package ru.renlero.seller.postings.postings.detail.country.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ManufactureCountryDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ManufactureCountryDTO>() {
  /**
   * The key order fixes the indexes selectName returns: 0 for id, 1 for value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): ManufactureCountryDTO {
    var id: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader on the next key, so extra fields do not
          // fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that was never seen leaves its variable null and throws a missing-property error here,
    // while an explicit JSON null has already thrown inside the loop.
    return ManufactureCountryDTO(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ManufactureCountryDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("value")
    stringAdapter.toJson(writer, value_.value)

    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("ManufactureCountryDTO").append(')')
  }
}
