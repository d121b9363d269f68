/*
 * Converts GenerateBarCodeRequest to and from JSON with one String adapter. fromJson accepts only
 * product_id, skips other keys, and throws if that key is null or missing. toJson writes exactly
 * that one key.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenerateBarCodeRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GenerateBarCodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("product_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  override fun fromJson(reader: JsonReader): GenerateBarCodeRequest {
    var productId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both the Kotlin name productId and the JSON name product_id go into the error, so a
        // failure can be traced from either side.
        0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "product_id", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with only unknown keys gets here with productId still null and fails with a
    // missing-property error.
    return GenerateBarCodeRequest(
        productId = productId ?: throw Util.missingProperty("productId", "product_id", reader)
    )
  }

  /**
   * For productId "42", the output is {"product_id":"42"}. A null argument throws instead of
   * writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: GenerateBarCodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_id")
    stringAdapter.toJson(writer, value_.productId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GenerateBarCodeRequest)"
}
