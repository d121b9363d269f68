/*
 * Converts between a JSON object holding a "barcodes" array and ProductBarcodeListDTO, and hands
 * each array element to the adapter Moshi supplies for BarcodeItemDTO. fromJson reads the object
 * once, matches keys through the options table, skips all other keys and then builds the DTO.
 * toJson writes the single key followed by the list. Both directions share the list adapter that
 * the constructor builds once.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ProductBarcodeListDTO].
 *
 * Maps "barcodes" to [barcodes].
 */
@Suppress("unused")
class ProductBarcodeListDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProductBarcodeListDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("barcodes")

  private val barcodesAdapter: JsonAdapter<List<BarcodeItemDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BarcodeItemDTO::class.java), emptySet(), "barcodes")

  override fun fromJson(reader: JsonReader): ProductBarcodeListDTO {
    var barcodes: List<BarcodeItemDTO>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // "barcodes"
        0 -> barcodes = barcodesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcodes",
            "barcodes", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // This throws if the key never appeared. An explicit null was already rejected inside the
    // loop, so an absent or null barcodes field fails instead of producing an empty list.
    return ProductBarcodeListDTO(
        barcodes = barcodes ?: throw Util.missingProperty("barcodes", "barcodes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductBarcodeListDTO?) {
      value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("barcodes")
    barcodesAdapter.toJson(writer, value.barcodes)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ProductBarcodeListDTO)"
}
