/*
 * Converts between an UpdateBarcodesItemErrorDTO and a JSON object with string fields "code" and
 * "message". One String adapter from Moshi serves both fields. fromJson collects values into
 * nullable locals, skips unknown names and builds the DTO after endObject. toJson writes both
 * fields in a fixed order, and both are required in either direction.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see UpdateBarcodesItemErrorDTO
 */
internal class UpdateBarcodesItemErrorDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateBarcodesItemErrorDTO>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is code and 1 is message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(") 
      append("UpdateBarcodesItemErrorDTO")
      append(')') 
    }

  override fun fromJson(reader: JsonReader): UpdateBarcodesItemErrorDTO {
    var code: String? = null
    var message: String? = null
    reader.beginObject(); while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field absent from the input fails here with a missing-property error, while an explicit
    // JSON null already failed inside the loop. A repeated name keeps its last value.
    return UpdateBarcodesItemErrorDTO(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  /**
   * Null input is refused. Wrapping the adapter with nullSafe() writes JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: UpdateBarcodesItemErrorDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
