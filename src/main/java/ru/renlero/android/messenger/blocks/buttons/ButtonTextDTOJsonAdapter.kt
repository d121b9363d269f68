/*
 * Reads and writes ButtonTextDTO as a JSON object with string fields body, color and style, using
 * one shared string adapter for all three. Reading matches names against a precomputed options
 * table and skips unknown names. It rejects an explicit null at once, and it fails after the
 * object closes if any field never appeared. Writing always emits all three names in a fixed order
 * and refuses a null value.
 */
package ru.renlero.android.messenger.blocks.buttons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ButtonTextDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonTextDTO>() {
  /**
   * The index order here fixes the selectName results 0, 1 and 2 that fromJson handles, so
   * reordering these names breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("body", "color", "style")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "body")

  public override fun fromJson(reader: JsonReader): ButtonTextDTO {
    var body: String? = null
    var color: String? = null
    var style: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)
        1 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
            reader)
        2 -> style = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A duplicate key keeps its last value, while a missing key throws here, only after endObject
    // has run.
    return ButtonTextDTO(
        body = body ?: throw Util.missingProperty("body", "body", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader),
        style = style ?: throw Util.missingProperty("style", "style", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ButtonTextDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("style")
    stringAdapter.toJson(writer, value_.style)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ButtonTextDTO").append(')') }
}
