/*
 * Converts BarcodeItemDTO to and from a JSON object by handing each field to a per-type adapter
 * taken from the Moshi instance in the constructor. fromJson collects fields into nullable locals
 * in any key order and then builds the DTO. editable, barcode and status must each appear with a
 * non-null value, while error may be missing or null. toJson writes all four keys in declaration
 * order.
 */
package ru.renlero.seller.products.editCreate.barcode.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.seller.products.common.api.data.model.BarcodeStatusDTO

class BarcodeItemDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BarcodeItemDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("editable","error","barcode","status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "editable")

  /**
   * Unlike the other fields, results from this adapter are kept as they come, so both a JSON null
   * and an absent key leave error null.
   */
  private val errorAdapter: JsonAdapter<BarcodeErrorDTO?> = moshi.adapter(BarcodeErrorDTO::class.java,
      emptySet(), "error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "barcode")

  private val statusAdapter: JsonAdapter<BarcodeStatusDTO> =
      moshi.adapter(BarcodeStatusDTO::class.java, emptySet(), "status")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BarcodeItemDTO").append(')') }

  override fun fromJson(reader: JsonReader): BarcodeItemDTO {
    var editable: Boolean? = null
    var error: BarcodeErrorDTO? = null
    var barcode: String? = null
    var status: BarcodeStatusDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins. An explicit null
      // on a required key fails at once via unexpectedNull instead of waiting for the
      // missing-property check after endObject.
      when (reader.selectName(options)) {
        0 -> editable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("editable",
            "editable", reader)
        1 -> error = errorAdapter.fromJson(reader)
        2 -> barcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcode",
            "barcode", reader)
        3 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is skipped first because selectName leaves it unconsumed when it returns -1;
          // skipValue then discards the whole value, nested objects included, so the loop lands on
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BarcodeItemDTO(
        editable = editable ?: throw Util.missingProperty("editable", "editable", reader),
        error = error,
        barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BarcodeItemDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("editable")
    booleanAdapter.toJson(writer, value_.editable)
    writer.name("error")
    errorAdapter.toJson(writer, value_.error)
    writer.name("barcode")
    stringAdapter.toJson(writer, value_.barcode)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
