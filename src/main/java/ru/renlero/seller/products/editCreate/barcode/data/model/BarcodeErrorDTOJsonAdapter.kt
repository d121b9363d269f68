/*
 * Reads and writes BarcodeErrorDTO as a JSON object with the string keys code and message.
 * fromJson walks the object once, matches each name against options and keeps values in locals. It
 * builds the DTO only after endObject, so key order does not matter. toJson always writes both
 * keys in a fixed order.
 */
package ru.renlero.seller.products.editCreate.barcode.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BarcodeErrorDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BarcodeErrorDTO>() {
  /**
   * The index of a name in this list is what selectName returns, so the list must stay in step
   * with the when branches in fromJson: 0 is code and 1 is message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code","message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "code")

  /**
   * Capacity 37 is the length of GeneratedJsonAdapter(BarcodeErrorDTO): 21 characters for the
   * prefix with its parenthesis, 15 for the name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BarcodeErrorDTO").append(')') }

  override fun fromJson(reader: JsonReader): BarcodeErrorDTO {
    var code: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BarcodeErrorDTO(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BarcodeErrorDTO?) {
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
