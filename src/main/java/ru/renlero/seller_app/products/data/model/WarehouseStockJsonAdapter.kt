/*
 * Converts WarehouseStock to and from a JSON object with six required keys. fromJson keeps one
 * nullable local per key, fills them in whatever order the keys arrive, and skips keys not in the
 * list. After endObject each local must be non-null, or missingProperty is thrown. Three adapters
 * cover the six fields by type: an int adapter for item_id, present and reserved, a long adapter
 * for sku and warehouse_id, and a string adapter for warehouse_name. toJson writes the keys in the
 * same order as the options table.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Objects

import com.squareup.moshi.internal.Util

public class WarehouseStockJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WarehouseStock>() {
  /**
   * The order here fixes the indices 0 to 5 that selectName returns and that the when branches
   * below match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item_id", "present", "reserved", "sku",
      "warehouse_id", "warehouse_name")

  private val itemIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "itemId")

  private val skuAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "sku")

  private val warehouseNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "warehouseName")

  public override fun fromJson(reader: JsonReader): WarehouseStock {
    var itemId: Int? = null
    var present: Int? = null
    var reserved: Int? = null
    var sku: Long? = null
    // This local's name differs from the property's: it is passed to the constructor as id.
    var warehouseId: Long? = null
    var warehouseName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For input {"sku": 7, "note": "x"}, selectName returns 3 for sku and -1 for note, which is
      // skipped. That object lacks item_id, so construction below throws missingProperty.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          itemId = itemIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "item_id",
              reader)
        }
        1 -> {
          present = itemIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("present", "present",
              reader)
        }
        2 -> {
          reserved = itemIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reserved",
              "reserved", reader)
        }
        3 -> {
          sku = skuAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
        }
        4 -> {
          // Errors report the Kotlin property id together with the JSON key warehouse_id, so each
          // message names both.
          warehouseId = skuAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "warehouse_id",
              reader)
        }
        5 -> {
          warehouseName = warehouseNameAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("warehouseName", "warehouse_name", reader)
        }
      }
    }
    reader.endObject()
    return WarehouseStock(
      itemId = itemId ?: throw Util.missingProperty("itemId", "item_id", reader),
      present = present ?: throw Util.missingProperty("present", "present", reader),
      reserved = reserved ?: throw Util.missingProperty("reserved", "reserved", reader),
      sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
      id = warehouseId ?: throw Util.missingProperty("id", "warehouse_id", reader),
      warehouseName = warehouseName ?: throw Util.missingProperty("warehouseName", "warehouse_name",
          reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WarehouseStock?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("item_id")
    itemIdAdapter.toJson(writer, value_.itemId)
    writer.name("present")
    itemIdAdapter.toJson(writer, value_.present)
    writer.name("reserved")
    itemIdAdapter.toJson(writer, value_.reserved)
    writer.name("sku")
    skuAdapter.toJson(writer, value_.sku)
    writer.name("warehouse_id")
    skuAdapter.toJson(writer, value_.id)
    writer.name("warehouse_name")
    warehouseNameAdapter.toJson(writer, value_.warehouseName)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(WarehouseStock)"
}
