/*
 * Converts ErrorsDTO to and from JSON by streaming through a Moshi reader or writer, with one
 * String adapter shared by all three fields. Reading gathers each known key into a local nullable
 * and skips unknown keys. The object is built only after the closing brace is consumed, so a key
 * given as null and a key that is absent fail with different errors.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorsDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorsDTO>() {
  /**
   * The index of each name here picks the branch in fromJson: 0 is code, 1 is level, 2 is message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "level", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun fromJson(reader: JsonReader): ErrorsDTO {
    var code: String? = null
    var level: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
            reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object throws here, e.g. {"code":"x","level":"y"} fails on message.
    return ErrorsDTO(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        level = level ?: throw Util.missingProperty("level", "level", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("level")
    stringAdapter.toJson(writer, value_.level)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ErrorsDTO)"
}
