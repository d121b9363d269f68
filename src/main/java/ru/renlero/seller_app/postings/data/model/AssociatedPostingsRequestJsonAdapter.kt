/*
 * Moshi adapter converting AssociatedPostingsRequest to and from a JSON object with snake_case
 * keys. fromJson reads the keys in any order into nullable locals. It then builds the data class,
 * failing if any key was absent or null. toJson writes the three keys in a fixed order.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.renlero.seller_app.common.data.model.WarehouseType
import com.squareup.moshi.internal.Util

class AssociatedPostingsRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<AssociatedPostingsRequest>() {
  /**
   * Key order fixes the indices selectName returns below: 0 is delivery_schema, 1 is order_id and
   * 2 is exclude_posting_number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("delivery_schema", "order_id",
      "exclude_posting_number")

  private val deliverySchemaAdapter: JsonAdapter<WarehouseType> =
      moshi.adapter(WarehouseType::class.java, emptySet(), "deliverySchema")

  /**
   * Serves both String fields, order_id and exclude_posting_number; the third argument only labels
   * lookup errors.
   */
  private val orderIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "orderId")

  override fun fromJson(reader: JsonReader): AssociatedPostingsRequest {
    reader.beginObject()
    var deliverySchema: WarehouseType? = null
    var orderId: String? = null
    var excludePostingNumber: String? = null
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped with their values, so extra server fields don't fail
      // parsing; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> deliverySchema = deliverySchemaAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deliverySchema", "delivery_schema", reader)
        1 -> orderId = orderIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "order_id", reader)
        2 -> excludePostingNumber = orderIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "excludePostingNumber", "exclude_posting_number", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws missingProperty here, unlike an
    // explicit JSON null, which already threw unexpectedNull while reading.
    return AssociatedPostingsRequest(
        deliverySchema = deliverySchema ?: throw Util.missingProperty("deliverySchema",
            "delivery_schema", reader),
        orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader),
        excludePostingNumber = excludePostingNumber ?: throw Util.missingProperty("excludePostingNumber",
            "exclude_posting_number", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AssociatedPostingsRequest?) {
    // Null input is rejected; callers that need null must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("delivery_schema")
    deliverySchemaAdapter.toJson(writer, value.deliverySchema)
    writer.name("order_id")
    orderIdAdapter.toJson(writer, value.orderId)
    writer.name("exclude_posting_number")
    orderIdAdapter.toJson(writer, value.excludePostingNumber)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AssociatedPostingsRequest)"
}
