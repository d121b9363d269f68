/*
 * Reads and writes EditPriceBarcodeErrorDTO as a JSON object with the keys code and message, both
 * required non-null strings. A single string adapter handles both keys. fromJson skips unknown
 * keys and checks that both were seen only after endObject.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EditPriceBarcodeErrorDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditPriceBarcodeErrorDTO>() {
  /**
   * code maps to index 0 and message to index 1 in the when below.
   */
  val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  override fun fromJson(reader: JsonReader): EditPriceBarcodeErrorDTO {
    var code: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message", reader)
      }
    }
    reader.endObject()
    // code is checked first, so an empty object fails on code, not on message.
    return EditPriceBarcodeErrorDTO(
        code = code ?: throw missingProperty("code", "code", reader),
        message = message ?: throw missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditPriceBarcodeErrorDTO?) {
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

  /**
   * The capacity of 46 is 21 + 24 + 1, the lengths of the three appended pieces.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("EditPriceBarcodeErrorDTO").append(')')
  }
}
