/*
 * Serializes MultiWarehouseStockRequest as a JSON object whose only key, sku, holds an array of
 * numbers. The list adapter is built once from Moshi for List<Long> and is used for both reading
 * and writing. fromJson requires the key to be present and non-null, and toJson always writes it.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MultiWarehouseStockRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MultiWarehouseStockRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sku")

  /**
   * Long::class.javaObjectType gives the boxed java.lang.Long, because a generic List element type
   * must be a class type rather than the primitive long.
   */
  private val skuListAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Long::class.javaObjectType), emptySet(), "sku")

  public override fun fromJson(reader: JsonReader): MultiWarehouseStockRequest {
    var sku: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and gives an empty list. Only a null value or a missing key
        // throws.
        0 -> sku = skuListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MultiWarehouseStockRequest(
        sku = sku ?: throw Util.missingProperty("sku", "sku", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: MultiWarehouseStockRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sku")
    skuListAdapter.toJson(writer, value.sku)
    writer.endObject()
  }

  public override fun toString(): String = buildString(26 + 42) {
      append("GeneratedJsonAdapter(").append("MultiWarehouseStockRequest").append(')')
    }
}
