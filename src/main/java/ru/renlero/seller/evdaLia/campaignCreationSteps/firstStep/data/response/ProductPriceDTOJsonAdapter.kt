/*
 * Converts ProductPriceDTO to and from JSON, with one nullable String adapter for both bounds.
 * Unlike the other adapters here, fromJson never throws for null or absent keys: each bound simply
 * stays null, so an empty object {} yields a DTO with min and max both null.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProductPriceDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPriceDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

  private val minAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "min")

  override fun fromJson(reader: JsonReader): ProductPriceDTO {
    var min: String? = null
    var max: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> min = minAdapter.fromJson(reader)
        1 -> max = minAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductPriceDTO(
        min = min,
        max = max
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductPriceDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    // Both names are written; whether a null bound appears as JSON null or is dropped depends on
    // the writer's serializeNulls setting.
    minAdapter.toJson(writer, value.min)
    writer.name("max")
    minAdapter.toJson(writer, value.max)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProductPriceDTO").append(')') }
}
