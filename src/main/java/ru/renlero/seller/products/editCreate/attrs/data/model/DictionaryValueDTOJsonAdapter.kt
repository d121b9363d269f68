/*
 * Converts DictionaryValueDTO to and from a JSON object whose keys id and value are both strings,
 * read through one shared string adapter. fromJson stores each field in a nullable local as its
 * key arrives, in any order, and builds the object only after endObject. A missing key or an
 * explicit JSON null therefore fails with a Moshi exception that names both the property and the
 * JSON key.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class DictionaryValueDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DictionaryValueDTO>() {
  /**
   * The order matters: selectName returns 0 for id and 1 for value, and the when branches rely on
   * those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DictionaryValueDTO").append(')') }

  override fun fromJson(reader: JsonReader): DictionaryValueDTO {
    var id: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is not consumed by selectName, so both its name and its value are
          // skipped here and extra fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DictionaryValueDTO(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DictionaryValueDTO?) {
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
}
