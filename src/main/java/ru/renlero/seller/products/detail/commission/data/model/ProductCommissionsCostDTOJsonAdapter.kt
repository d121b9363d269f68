/*
 * Converts ProductCommissionsCostDTO to and from JSON with Moshi by streaming the object's fields.
 * fromJson matches each key against the options table and hands the value to a BigDecimal adapter
 * resolved from the Moshi instance at construction. Keys it does not know are skipped. toJson
 * writes both fields in fixed order, min then max.
 */
package ru.renlero.seller.products.detail.commission.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import com.squareup.moshi.internal.Util

class ProductCommissionsCostDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCommissionsCostDTO>() {
  override fun fromJson(reader: JsonReader): ProductCommissionsCostDTO? {
    var min: BigDecimal? = null
    var max: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for min fails at once, with an error naming both the Kotlin property and the
        // JSON key.
        0 -> min = minAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
        // max has no null check, so an explicit null and an absent key give the same result.
        1 -> max = maxAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // A missing min key is only detected here, once the whole object has been read.
    return ProductCommissionsCostDTO(
        min = min ?: throw Util.missingProperty("min", "min", reader),
        max = max
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductCommissionsCostDTO?) {
    if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("min")
    minAdapter.toJson(writer, value_.min)
    writer.name("max")
    maxAdapter.toJson(writer, value_.max)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ProductCommissionsCostDTO)"

  /**
   * The index order sets the when branches: 0 is min and 1 is max.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

  private val minAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "min")

  /**
   * This is the same BigDecimal lookup as minAdapter, only typed as nullable.
   */
  private val maxAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "max")
}
