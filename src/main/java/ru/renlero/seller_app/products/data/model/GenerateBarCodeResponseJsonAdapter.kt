/*
 * Converts GenerateBarCodeResponse to and from JSON, reading and writing only the barcode key
 * through a String adapter. fromJson ignores every other key and throws when barcode is null or
 * never appears.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenerateBarCodeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GenerateBarCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("barcode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "barcode")

  override fun fromJson(reader: JsonReader): GenerateBarCodeResponse {
    var barcode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If barcode occurs twice, the later value wins, since each match just reassigns the
        // variable.
        0 -> barcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcode", "barcode", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"status":"ok"}, the loop skips status, barcode stays null, and this throws a
    // missing-property error.
    return GenerateBarCodeResponse(
        barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader)
    )
  }

  /**
   * Writes {"barcode": value}. A null argument throws rather than producing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: GenerateBarCodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("barcode")
    stringAdapter.toJson(writer, value_.barcode)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GenerateBarCodeResponse)"
}
