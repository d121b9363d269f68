/*
 * Reads and writes UpdateBarcodesItemResponse as a JSON object with keys "barcode", "errors" and
 * "operation". Each value goes to an adapter that is obtained once from Moshi at construction.
 * fromJson matches names by their index in options, fills nullable locals and skips unknown keys
 * with their values. It then builds the response after endObject, so a missing or null key raises
 * a Moshi data error. toJson writes the three keys in that same order.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * @see UpdateBarcodesItemResponse
 */
internal class UpdateBarcodesItemResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateBarcodesItemResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("barcode", "errors", "operation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "barcode")

  /**
   * Element parsing uses whatever adapter Moshi resolves for UpdateBarcodesItemErrorDTO. An empty
   * JSON array yields an empty list, which is accepted.
   */
  private val errorsAdapter: JsonAdapter<List<UpdateBarcodesItemErrorDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, UpdateBarcodesItemErrorDTO::class.java), emptySet(), "errorsDTO")

  private val operationAdapter: JsonAdapter<OperationsDTO> = moshi.adapter(OperationsDTO::class.java,
      emptySet(), "operation")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(") 
      append("UpdateBarcodesItemResponse")
      append(')') 
    }

  override fun fromJson(reader: JsonReader): UpdateBarcodesItemResponse {
    var barcode: String? = null
    var errorsDTO: List<UpdateBarcodesItemErrorDTO>? = null
    var operation: OperationsDTO? = null
    reader.beginObject(); while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> barcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcode", "barcode", reader)
        // Error messages name the Kotlin property errorsDTO alongside the JSON key errors, so a
        // failure points to both.
        1 -> errorsDTO = errorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorsDTO", "errors", reader)
        2 -> operation = operationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operation", "operation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateBarcodesItemResponse(
        barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader),
        errorsDTO = errorsDTO ?: throw Util.missingProperty("errorsDTO", "errors", reader),
        operation = operation ?: throw Util.missingProperty("operation", "operation", reader)
    )
  }

  /**
   * Null input throws, and nullSafe() is the way to allow writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: UpdateBarcodesItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("barcode")
    stringAdapter.toJson(writer, value_.barcode)
    writer.name("errors")
    errorsAdapter.toJson(writer, value_.errorsDTO)
    writer.name("operation")
    operationAdapter.toJson(writer, value_.operation)
    writer.endObject()
  }
}
