/*
 * Maps GetMediaHintsDTO to and from a JSON object with the string keys hint and key, reusing one
 * string adapter for both. fromJson fills nullable locals as keys arrive in any order, ignores
 * unknown keys, and builds the object after endObject, so both keys must be present and non-null.
 * toJson writes hint and then key, and it rejects a null value instead of writing a JSON null.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class GetMediaHintsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<GetMediaHintsDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hint", "key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hint")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GetMediaHintsDTO").append(')') }

  override fun fromJson(reader: JsonReader): GetMediaHintsDTO {
    var hint: String? = null
    var key: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"hint":null} throws here, while {} passes the loop and fails later as a
        // missing property.
        0 -> hint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hint", "hint", reader)
        1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetMediaHintsDTO(
        hint = hint ?: throw Util.missingProperty("hint", "hint", reader),
        key = key ?: throw Util.missingProperty("key", "key", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetMediaHintsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hint")
    stringAdapter.toJson(writer, value_.hint)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.endObject()
  }
}
