/*
 * Converts a package object that holds a single required "products" array. Each element goes
 * through a List adapter to the ProductShipDTO adapter. Unknown keys are skipped, and a missing or
 * null "products" throws instead of yielding an empty list.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PackageShipDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PackageShipDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("products")

  /**
   * The parameterized List<ProductShipDTO> type makes Moshi supply its collection adapter, which
   * converts elements with the ProductShipDTO adapter.
   */
  private val listOfProductShipDTOAdapter: JsonAdapter<List<ProductShipDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductShipDTO::class.java),
      emptySet(), "products")

  @Suppress("DEPRECATION")
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PackageShipDTO").append(')') }

  override fun fromJson(reader: JsonReader): PackageShipDTO {
    var products: List<ProductShipDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> products = listOfProductShipDTOAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("products", "products", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array passes here; only an absent key reaches missingProperty.
    return PackageShipDTO(
        products = products ?: throw Util.missingProperty("products", "products", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PackageShipDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    listOfProductShipDTOAdapter.toJson(writer, value.products)
    writer.endObject()
  }
}
