/*
 * Converts AdvMetricsDTO to and from JSON for Moshi, which finds it by the type name plus
 * JsonAdapter because of the type's @JsonClass(generateAdapter = true). The constructor looks up
 * one float and one int adapter once, and both fromJson and toJson reuse them for all five keys.
 * No key is required.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdvMetricsDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdvMetricsDTO>() {
  /**
   * The positions of these names are the when branches in fromJson, so reordering these names
   * means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ctr", "clicks",
      "products_count", "orders", "expense")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaObjectType, emptySet(), "ctr")

  /**
   * javaObjectType asks for the boxed Integer adapter, which returns null for JSON null instead of
   * failing.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "clicks")

  override fun fromJson(reader: JsonReader): AdvMetricsDTO {
    var ctr: Float? = null
    var clicks: Int? = null
    var productsCount: Int? = null
    var orders: Int? = null
    var expense: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A number outside float range, such as 1e39, becomes infinite and is rejected by Moshi's
        // float adapter.
        0 -> ctr = floatAdapter.fromJson(reader)
        // A fractional value such as 2.5 makes the int read fail rather than being rounded.
        1 -> clicks = intAdapter.fromJson(reader)
        2 -> productsCount = intAdapter.fromJson(reader)
        3 -> orders = intAdapter.fromJson(reader)
        4 -> expense = floatAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AdvMetricsDTO(
        ctr = ctr,
        clicks = clicks,
        productsCount = productsCount,
        orders = orders,
        expense = expense
    )
  }

  /**
   * Null metrics are passed through as JSON null, and with the writer's serializeNulls off those
   * keys are left out.
   */
  override fun toJson(writer: JsonWriter, value_: AdvMetricsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ctr")
    floatAdapter.toJson(writer, value_.ctr)
    writer.name("clicks")
    intAdapter.toJson(writer, value_.clicks)
    writer.name("products_count")
    intAdapter.toJson(writer, value_.productsCount)
    writer.name("orders")
    intAdapter.toJson(writer, value_.orders)
    writer.name("expense")
    floatAdapter.toJson(writer, value_.expense)
    writer.endObject()
  }

  /**
   * Capacity 35 is the exact length: 21 for the prefix, 13 for AdvMetricsDTO and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AdvMetricsDTO").append(')') }
}
