/*
 * Reads and writes CommonAttrErrorsDTO as a JSON object with three required string keys, all
 * handled by one string adapter. fromJson skips unknown keys and rejects a null or missing value
 * for any of the three keys.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CommonAttrErrorsDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommonAttrErrorsDTO>() {
  val options: JsonReader.Options = JsonReader.Options.of("description",
      "field", "level")

  /**
   * This single adapter handles all three keys, since every field is a String.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

  override fun fromJson(reader: JsonReader): CommonAttrErrorsDTO {
    var description: String? = null
    var field_: String? = null
    var level: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indices follow options: description is 0, field is 1 and level is 2.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description", "description",
            reader)
        1 -> field_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("field_", "field", reader)
        2 -> level = stringAdapter.fromJson(reader) ?: throw unexpectedNull("level", "level", reader)
      }
    }
    reader.endObject()
    // An object that lacks only level, such as {"description":"d","field":"f"}, gets through the
    // loop and fails here.
    return CommonAttrErrorsDTO(
        description = description ?: throw missingProperty("description", "description", reader),
        field = field_ ?: throw missingProperty("field_", "field", reader),
        level = level ?: throw missingProperty("level", "level", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CommonAttrErrorsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("field")
    stringAdapter.toJson(writer, value_.field)
    writer.name("level")
    stringAdapter.toJson(writer, value_.level)
    writer.endObject()
  }

  /**
   * The capacity of 41 is 21 + 19 + 1, the lengths of the three appended pieces.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CommonAttrErrorsDTO").append(')')
  }
}
