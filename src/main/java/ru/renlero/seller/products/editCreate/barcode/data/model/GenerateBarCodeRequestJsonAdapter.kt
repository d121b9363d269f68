/*
 * Converts GenerateBarCodeRequest to and from a JSON object holding a single product_id string.
 * fromJson matches each key against options, reads a match through productIdAdapter, skips any
 * other key with its value, and builds the request only after the object closes; toJson writes
 * that same one key.
 */
package ru.renlero.seller.products.editCreate.barcode.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenerateBarCodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenerateBarCodeRequest>() {
  /**
   * selectName returns index 0 of these options for product_id and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_id")

  private val productIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "productId")

  /**
   * A capacity of 44 is exactly 21 + 22 + 1 characters of the three appended parts.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GenerateBarCodeRequest").append(')') }

  override fun fromJson(reader: JsonReader): GenerateBarCodeRequest {
    var productId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productId = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "product_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GenerateBarCodeRequest(
        productId = productId ?: throw Util.missingProperty("productId", "product_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GenerateBarCodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_id")
    productIdAdapter.toJson(writer, value_.productId)
    writer.endObject()
  }
}
