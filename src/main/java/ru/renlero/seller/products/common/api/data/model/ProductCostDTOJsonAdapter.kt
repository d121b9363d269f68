/*
 * Converts between ProductCostDTO and a JSON object with the keys min, max and currency, using
 * Moshi. fromJson reads each field into a local variable and builds the DTO after the object ends.
 * toJson writes the three keys in a fixed order, and each value goes through its own delegate
 * adapter.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.math.BigDecimal

import com.squareup.moshi.internal.Util

public class ProductCostDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductCostDTO>() {
  /**
   * The index order here is what the when branches in fromJson match on: 0 is min, 1 is max and 2
   * is currency. Reordering these names changes which variable receives which value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max", "currency")

  private val minAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "min")

  private val maxAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "max")

  private val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ProductCostDTO").append(')')
  }

  public override fun fromJson(reader: JsonReader): ProductCostDTO {
    var min: BigDecimal? = null
    var max: BigDecimal? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for min fails here at once. A min key that never appears is caught
        // only after the loop.
        0 -> min = minAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
        // max has no null check, so a JSON null or an absent key leaves max null in the DTO.
        1 -> max = maxAdapter.fromJson(reader)
        2 -> currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local variable null, which is why the required fields
    // are checked here. For example, {"min":1,"currency":"RUB"} gives max = null and still builds.
    return ProductCostDTO(
        min = min ?: throw Util.missingProperty("min", "min", reader),
        max = max,
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ProductCostDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("min")
    minAdapter.toJson(writer, value.min)
    // max is always named, even when its value is null, and maxAdapter decides what is written for
    // it.
    writer.name("max")
    maxAdapter.toJson(writer, value.max)
    writer.name("currency")
    currencyAdapter.toJson(writer, value.currency)
    writer.endObject()
  }
}
