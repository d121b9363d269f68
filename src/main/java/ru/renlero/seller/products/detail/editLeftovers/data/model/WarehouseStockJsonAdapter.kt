/*
 * Converts WarehouseStock to and from JSON with six required keys. fromJson scans the object once
 * and matches each key against options by index. It keeps each value in a nullable local and skips
 * unknown keys, then builds the object and throws for any key that never appeared. toJson writes
 * all six keys in the same order as options. Three shared adapters cover the fields by type: Int
 * for the item id and the two counts, Long for the SKU and warehouse id, and String for the name.
 */
package ru.renlero.seller.products.detail.editLeftovers.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WarehouseStockJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WarehouseStock>() {
    /**
     * Each name's index in this list is its branch number in fromJson, so a new key needs a new
     * branch with the same index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("item_id", "present", "reserved", "sku", "warehouse_id", "warehouse_name")

    /**
     * Shared by item_id, present and reserved.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "itemId")

    /**
     * Shared by sku and warehouse_id.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "sku")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "warehouseName")

    override fun fromJson(reader: JsonReader): WarehouseStock? {
        var itemId: Int? = null
        var present: Int? = null
        var reserved: Int? = null
        var sku: Long? = null
        var id: Long? = null
        var warehouseName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values, a key repeated in the object keeps
            // its last value, and a JSON null for any known key throws unexpectedNull.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> itemId =
                    intAdapter.fromJson(
                        reader,
                    ) ?: throw unexpectedNull("itemId", "item_id", reader)

                1 -> present =
                    intAdapter.fromJson(reader) ?: throw unexpectedNull("present", "present", reader)

                2 -> reserved =
                    intAdapter.fromJson(
                        reader,
                    ) ?: throw unexpectedNull("reserved", "reserved", reader)

                3 -> sku =
                    longAdapter.fromJson(reader) ?: throw unexpectedNull("sku", "sku", reader)

                // The JSON key warehouse_id goes into the local id, and the error names both.
                4 -> id =
                    longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "warehouse_id", reader)

                5 -> warehouseName =
                    stringAdapter.fromJson(
                        reader,
                    ) ?: throw unexpectedNull("warehouseName", "warehouse_name", reader)
            }
        }
        reader.endObject()
        // Any field still null here means its key was absent; for example, an object without
        // warehouse_name is rejected with a missing-property error naming warehouseName and
        // warehouse_name.
        return WarehouseStock(
            itemId = itemId ?: throw missingProperty("itemId", "item_id", reader),
            present = present ?: throw missingProperty("present", "present", reader),
            reserved = reserved ?: throw missingProperty("reserved", "reserved", reader),
            sku = sku ?: throw missingProperty("sku", "sku", reader),
            id = id ?: throw missingProperty("id", "warehouse_id", reader),
            warehouseName = warehouseName ?: throw missingProperty("warehouseName", "warehouse_name", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: WarehouseStock?,
    ) {
        // Null is rejected here; callers must wrap the adapter with nullSafe() to write it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, which mirrors options, whatever order they
        // were read in.
        writer.beginObject()
        writer.name("item_id")
        intAdapter.toJson(writer, value.itemId)
        writer.name("present")
        intAdapter.toJson(writer, value.present)
        writer.name("reserved")
        intAdapter.toJson(writer, value.reserved)
        writer.name("sku")
        longAdapter.toJson(writer, value.sku)
        writer.name("warehouse_id")
        longAdapter.toJson(writer, value.id)
        writer.name("warehouse_name")
        stringAdapter.toJson(writer, value.warehouseName)
        writer.endObject()
    }

    /**
     * 36 = 21 prefix characters + 14 for WarehouseStock + 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("WarehouseStock").append(')')
        }
}
