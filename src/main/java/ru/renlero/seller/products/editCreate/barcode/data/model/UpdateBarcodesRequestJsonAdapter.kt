/*
 * Maps UpdateBarcodesRequest to a JSON object with four required keys. One string adapter serves
 * both offer_id and product_id, and one list adapter serves both lists, since each pair shares a
 * type. fromJson collects each key into a nullable local, so keys may arrive in any order, and
 * checks all four after the object ends. toJson writes them in the fixed order of options.
 */
package ru.renlero.seller.products.editCreate.barcode.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateBarcodesRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateBarcodesRequest>() {
  /**
   * selectName returns these positions: offer_id 0, product_id 1, to_be_added 2, to_be_removed 3;
   * the when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offer_id", "product_id",
      "to_be_added", "to_be_removed")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "offerId")

  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "toBeAdded")

  /**
   * 43 = 21 + 21 + 1 characters.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpdateBarcodesRequest").append(')') }

  override fun fromJson(reader: JsonReader): UpdateBarcodesRequest {
    var offerId: String? = null
    var productId: String? = null
    var toBeAdded: List<String>? = null
    var toBeRemoved: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> offerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerId",
            "offer_id", reader)
        1 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "product_id", reader)
        // An empty JSON array is accepted and gives an empty list; only null throws.
        2 -> toBeAdded = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toBeAdded",
            "to_be_added", reader)
        3 -> toBeRemoved = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toBeRemoved",
            "to_be_removed", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing properties are checked in declaration order, so with both ids absent the error names
    // offerId.
    return UpdateBarcodesRequest(
        offerId = offerId ?: throw Util.missingProperty("offerId", "offer_id", reader),
        productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
        toBeAdded = toBeAdded ?: throw Util.missingProperty("toBeAdded", "to_be_added", reader),
        toBeRemoved = toBeRemoved ?: throw Util.missingProperty("toBeRemoved", "to_be_removed",
            reader)
    )
  }

  /**
   * Writing needs no null checks on the fields, because all four are non-null in the data class.
   */
  override fun toJson(writer: JsonWriter, value_: UpdateBarcodesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offer_id")
    stringAdapter.toJson(writer, value_.offerId)
    writer.name("product_id")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("to_be_added")
    stringListAdapter.toJson(writer, value_.toBeAdded)
    writer.name("to_be_removed")
    stringListAdapter.toJson(writer, value_.toBeRemoved)
    writer.endObject()
  }
}
