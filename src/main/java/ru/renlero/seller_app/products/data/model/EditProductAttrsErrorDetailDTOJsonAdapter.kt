/*
 * Converts EditProductAttrsErrorDetailDTO to and from JSON with Moshi's streaming reader and
 * writer. fromJson walks the object once and matches each key against a fixed option table. It
 * hands each value to a shared String adapter or to the adapter for EditProductAttrsFieldDTO, and
 * builds the DTO only after the closing brace. toJson writes the four keys in a fixed order with
 * the same adapters. When reading, all four properties are required and must not be null.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditProductAttrsErrorDetailDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EditProductAttrsErrorDetailDTO>() {
  /**
   * The index that selectName returns is the position in this list, so this order must match the
   * when branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "name", "value")

  /**
   * One String adapter serves code, message and value. The last argument only names the property
   * for diagnostics.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val fieldDtoAdapter: JsonAdapter<EditProductAttrsFieldDTO> =
      moshi.adapter(EditProductAttrsFieldDTO::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): EditProductAttrsErrorDetailDTO {
    var code: String? = null
    var message: String? = null
    var name: EditProductAttrsFieldDTO? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for any known key throws at once rather than leaving the variable null. A key
      // seen twice simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        2 -> name = fieldDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown keys (selectName returns -1) are skipped together with their value, so extra
          // fields do not make parsing fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the object reaches here still null and raises a missing-property error
    // naming both the Kotlin and the JSON name.
    return EditProductAttrsErrorDetailDTO(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditProductAttrsErrorDetailDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("name")
    fieldDtoAdapter.toJson(writer, value_.name)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EditProductAttrsErrorDetailDTO)"
}
