/*
 * Reads and writes ProductBarcodeListDTO as a JSON object whose only known key, barcodes, holds a
 * list of BarcodeItemDTO. Element conversion is left to barcodesAdapter, which Moshi resolves for
 * List<BarcodeItemDTO>; unknown keys are skipped together with their values.
 */
package ru.renlero.seller.products.editCreate.barcode.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductBarcodeListDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductBarcodeListDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("barcodes")

  private val barcodesAdapter: JsonAdapter<List<BarcodeItemDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BarcodeItemDTO::class.java),
      emptySet(), "barcodes")

  /**
   * 43 = 21 + 21 + 1 characters.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ProductBarcodeListDTO").append(')') }

  /**
   * A repeated barcodes key overwrites the earlier list. A null value throws at once, while an
   * absent key throws only after endObject, so an empty object fails.
   */
  override fun fromJson(reader: JsonReader): ProductBarcodeListDTO {
    var barcodes: List<BarcodeItemDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
    return ProductBarcodeListDTO(
        barcodes = barcodes ?: throw Util.missingProperty("barcodes", "barcodes", reader)
    )
  }

  /**
   * Null is rejected here rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ProductBarcodeListDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("barcodes")
    barcodesAdapter.toJson(writer, value_.barcodes)
    writer.endObject()
  }
}
