/*
 * Reads and writes GenerateBarCodeResponse as a JSON object with one required barcode string.
 * Other keys are skipped, and a null or absent barcode ends parsing with an exception.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GenerateBarCodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GenerateBarCodeResponse>() {
  val options: JsonReader.Options = JsonReader.Options.of("barcode")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "barcode")

  override fun fromJson(reader: JsonReader): GenerateBarCodeResponse {
    var barcode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A repeated barcode key overwrites the earlier value, so the last one is kept.
        0 -> barcode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("barcode", "barcode", reader)
      }
    }
    reader.endObject()
    // {} reaches this point with barcode still null and fails here.
    return GenerateBarCodeResponse(
        barcode = barcode ?: throw missingProperty("barcode", "barcode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GenerateBarCodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("barcode")
    stringAdapter.toJson(writer, value_.barcode)
    writer.endObject()
  }

  /**
   * The capacity of 45 is 21 + 23 + 1, the lengths of the three appended pieces.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GenerateBarCodeResponse").append(')')
  }
}
