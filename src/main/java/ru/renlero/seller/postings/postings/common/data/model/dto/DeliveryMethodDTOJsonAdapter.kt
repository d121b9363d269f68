/*
 * Reads and writes a delivery method JSON object with six string keys, all of them required.
 * "warehouse" and "warehouse_id" map onto warehouseName and warehouseId. fromJson reads the keys
 * in any order into locals and skips unknown keys. It builds the DTO only after the closing brace,
 * so a key set to null and a key left out fail at different points. toJson writes all six keys in
 * one fixed order.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryMethodDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryMethodDTO>() {
  /**
   * The index of each name here is the branch number in fromJson's when, so reordering this list
   * without the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "tpl_provider",
      "tpl_provider_id", "warehouse", "warehouse_id")

  /**
   * One String adapter serves all six properties; it hands back null for a JSON null, which the
   * checks below turn into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Suppress("DEPRECATION")
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DeliveryMethodDTO").append(')') }

  override fun fromJson(reader: JsonReader): DeliveryMethodDTO {
    var id: String? = null
    var name: String? = null
    var tplProvider: String? = null
    var tplProviderId: String? = null
    var warehouseName: String? = null
    var warehouseId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key with a null value throws here at once, naming both the Kotlin property and the
        // JSON key; a repeated key simply overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        2 -> tplProvider = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tplProvider", "tpl_provider", reader)
        3 -> tplProviderId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tplProviderId", "tpl_provider_id", reader)
        4 -> warehouseName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("warehouseName", "warehouse", reader)
        5 -> warehouseId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("warehouseId", "warehouse_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never seen leave their local at null, so an object without "warehouse_id" throws a
    // missing-property error here instead of producing a partial DTO.
    return DeliveryMethodDTO(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        tplProvider = tplProvider ?: throw Util.missingProperty("tplProvider", "tpl_provider",
            reader),
        tplProviderId = tplProviderId ?: throw Util.missingProperty("tplProviderId",
            "tpl_provider_id", reader),
        warehouseName = warehouseName ?: throw Util.missingProperty("warehouseName", "warehouse",
            reader),
        warehouseId = warehouseId ?: throw Util.missingProperty("warehouseId", "warehouse_id",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeliveryMethodDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("tpl_provider")
    stringAdapter.toJson(writer, value.tplProvider)
    writer.name("tpl_provider_id")
    stringAdapter.toJson(writer, value.tplProviderId)
    writer.name("warehouse")
    stringAdapter.toJson(writer, value.warehouseName)
    writer.name("warehouse_id")
    stringAdapter.toJson(writer, value.warehouseId)
    writer.endObject()
  }
}
