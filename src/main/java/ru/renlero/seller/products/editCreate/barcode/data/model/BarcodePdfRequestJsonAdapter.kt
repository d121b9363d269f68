/*
 * Reads and writes BarcodePdfRequest as a JSON object with six required keys, sharing one adapter
 * per value type: Long for sku, String for barcode and media_type, and Int for width, height and
 * count. fromJson gathers values in any key order and skips unknown keys. It builds the request
 * only when all six are present and non-null. toJson writes them in declaration order.
 */
package ru.renlero.seller.products.editCreate.barcode.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BarcodePdfRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BarcodePdfRequest>() {
  /**
   * Position 5 is media_type, the JSON name of printerType, so the index 5 from selectName feeds
   * printerType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sku","barcode","width","height","count","media_type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "sku")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "barcode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

  /**
   * Capacity 39 equals the length of GeneratedJsonAdapter(BarcodePdfRequest).
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BarcodePdfRequest").append(')') }

  override fun fromJson(reader: JsonReader): BarcodePdfRequest {
    var sku: Long? = null
    var barcode: String? = null
    var width: Int? = null
    var height: Int? = null
    var count: Int? = null
    var printerType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each value must be non-null JSON. For instance, a sku key with a null value throws at
        // once via unexpectedNull, while leaving sku out throws later via missingProperty.
        0 -> sku = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
        1 -> barcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcode", "barcode", reader)
        2 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
            reader)
        3 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
            reader)
        4 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        // Error messages give the Kotlin name printerType first and the JSON key media_type
        // second, so either one can be matched to the payload.
        5 -> printerType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("printerType",
            "media_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when several keys are missing the first one reported is
    // sku, then barcode, and so on.
    return BarcodePdfRequest(
        sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
        barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        printerType = printerType ?: throw Util.missingProperty("printerType", "media_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BarcodePdfRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sku")
    longAdapter.toJson(writer, value_.sku)
    writer.name("barcode")
    stringAdapter.toJson(writer, value_.barcode)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("media_type")
    stringAdapter.toJson(writer, value_.printerType)
    writer.endObject()
  }
}
