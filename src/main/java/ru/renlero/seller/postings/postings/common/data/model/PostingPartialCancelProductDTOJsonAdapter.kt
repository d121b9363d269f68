/*
 * Converts PostingPartialCancelProductDTO to and from JSON with Moshi's streaming API. fromJson
 * matches each key through the options table. It sends quantity to the Int adapter and product_id
 * to the String adapter, and keeps both in nullable locals until the object ends. Both keys are
 * then required. toJson writes quantity followed by product_id. The adapter does no range checks,
 * so a quantity of zero or a negative quantity passes through unchanged in both directions.
 */
package ru.renlero.seller.postings.postings.common.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostingPartialCancelProductDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostingPartialCancelProductDTO>() {
  /**
   * Position 0 is quantity and position 1 is product_id; fromJson's when branches depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("quantity", "product_id")

  /**
   * The result goes into a nullable Int, so an absent quantity is reported as missing rather than
   * read as 0.
   */
  private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "quantity")

  private val productIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  public override fun fromJson(reader: JsonReader): PostingPartialCancelProductDTO {
    reader.beginObject()
    var quantity: Int? = null
    var productId: String? = null
    while (reader.hasNext()) {
      // If a key appears twice, the later value wins. A JSON null throws through unexpectedNull
      // with both the Kotlin and JSON names.
      when (reader.selectName(options)) {
        0 -> quantity = quantityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("quantity", "quantity", reader)
        1 -> productId = productIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productId", "product_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed together with their whole value, so any extra fields are
          // ignored.
          reader.skipValue()
        }
      }
    }
    // The closing brace is read first, and then each key that never appeared raises
    // missingProperty. For example, {"quantity":2} fails on product_id.
    reader.endObject()
    return PostingPartialCancelProductDTO(
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        productId = productId ?: throw Util.missingProperty("productId", "product_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PostingPartialCancelProductDTO?) {
    // Top-level null is not written; callers needing it must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quantity")
    quantityAdapter.toJson(writer, value_.quantity)
    writer.name("product_id")
    productIdAdapter.toJson(writer, value_.productId)
    writer.endObject()
  }

  /**
   * 52 = 21 for "GeneratedJsonAdapter(" + 30 for the class name + 1 for ")".
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PostingPartialCancelProductDTO").append(')') }
}
