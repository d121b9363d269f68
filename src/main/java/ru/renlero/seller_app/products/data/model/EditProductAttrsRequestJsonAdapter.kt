/*
 * Converts EditProductAttrsRequest to and from JSON. fromJson matches keys against a ten-entry
 * option table and reads seven string and three double fields through two shared adapters. It
 * skips unknown keys and builds the request only once every field has been seen with a non-null
 * value. toJson writes the keys in the same order, but the three double fields go through
 * DoubleFieldWriter, which also emits the key that follows. As a result, names and values
 * interleave across calls rather than coming in strict name-value pairs.
 */
package ru.renlero.seller_app.products.data.model

import bj.DoubleFieldWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditProductAttrsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EditProductAttrsRequest>() {
  /**
   * Positions in this list are the indices handled in fromJson's when. Reordering it without
   * renumbering the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("depth", "height", "name", "offer_id", "old_price", "price", "product_id", "vat", "weight", "width")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "depth")

  /**
   * Shared by old_price, price and vat, and also handed to DoubleFieldWriter when writing.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "oldPrice")

  override fun fromJson(reader: JsonReader): EditProductAttrsRequest {
    var depth: String? = null
    var height: String? = null
    var name: String? = null
    var offerId: String? = null
    var oldPrice: Double? = null
    var price: Double? = null
    var productId: String? = null
    var vat: Double? = null
    var weight: String? = null
    var width: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: for {"price": 10.5, "extra": 1}, selectName yields 5 for price, which fills price
      // with 10.5, and -1 for extra, which is skipped.
      when (reader.selectName(options)) {
        0 -> depth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("depth", "depth", reader)
        1 -> height = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> offerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerId", "offer_id", reader)
        4 -> oldPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldPrice", "old_price", reader)
        5 -> price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        6 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "product_id", reader)
        7 -> vat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vat", "vat", reader)
        8 -> weight = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight", reader)
        9 -> width = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body missing any of the ten keys fails here. For example, one without vat throws a
    // missing-property error for vat even though the other nine parsed.
    return EditProductAttrsRequest(
        depth = depth ?: throw Util.missingProperty("depth", "depth", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        offerId = offerId ?: throw Util.missingProperty("offerId", "offer_id", reader),
        oldPrice = oldPrice ?: throw Util.missingProperty("oldPrice", "old_price", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
        vat = vat ?: throw Util.missingProperty("vat", "vat", reader),
        weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditProductAttrsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("depth")
    stringAdapter.toJson(writer, value_.depth)
    writer.name("height")
    stringAdapter.toJson(writer, value_.height)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("offer_id")
    stringAdapter.toJson(writer, value_.offerId)
    // Only old_price is named directly. The price, product_id and weight keys come from the
    // DoubleFieldWriter calls.
    writer.name("old_price")
    // Writes the double value, then the name of the next field
    DoubleFieldWriter.write(value_.oldPrice, doubleAdapter, writer, "price")
    DoubleFieldWriter.write(value_.price, doubleAdapter, writer, "product_id")
    // No name call precedes this value, so it relies on the previous DoubleFieldWriter call having
    // written product_id. Reordering or replacing that call would leave this value without a key.
    stringAdapter.toJson(writer, value_.productId)
    writer.name("vat")
    DoubleFieldWriter.write(value_.vat, doubleAdapter, writer, "weight")
    // Likewise, this is written under the weight key emitted by the vat call above.
    stringAdapter.toJson(writer, value_.weight)
    writer.name("width")
    stringAdapter.toJson(writer, value_.width)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EditProductAttrsRequest)"
}
