/*
 * Converts SettingLeftoversRequest to and from JSON with Moshi, mapping sku, stock and warehouseId
 * to the keys sku, stock and warehouse_id. Reading matches each key against a prebuilt options
 * table and skips unknown keys. It rejects null values and missing keys with Moshi's standard
 * exceptions. Writing always emits all three keys in a fixed order. A single Long adapter serves
 * both sku and warehouse_id.
 */
package ru.renlero.seller_app.products.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SettingLeftoversRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SettingLeftoversRequest>() {
    /**
     * The indices 0, 1 and 2 of these names select the branches in fromJson, so the order here
     * must match those branches.
     */
    private val options = JsonReader.Options.of("sku", "stock", "warehouse_id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "sku")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "stock")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("SettingLeftoversRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SettingLeftoversRequest {
        // The nullable locals record which keys have been seen; if a key appears twice, the later
        // value overwrites the earlier one.
        var sku: Long? = null
        var stock: Int? = null
        var warehouseId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null is rejected here, which is separate from the missing-key
                // check after the loop.
                0 -> sku = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sku",
                    "sku",
                    reader
                )

                1 -> stock = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "stock",
                    "stock",
                    reader
                )

                2 -> warehouseId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "warehouseId",
                    "warehouse_id",
                    reader
                )
            }
        }
        reader.endObject()
        // Any key still unset when the object ends triggers missingProperty; for example,
        // {"sku":1,"stock":2} fails on warehouseId.
        return SettingLeftoversRequest(
            sku ?: throw Util.missingProperty("sku", "sku", reader),
            stock ?: throw Util.missingProperty("stock", "stock", reader),
            warehouseId ?: throw Util.missingProperty("warehouseId", "warehouse_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SettingLeftoversRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the fixed order sku, stock, warehouse_id, with the same snake_case
        // name that reading expects.
        writer.beginObject()
        writer.name("sku")
        longAdapter.toJson(writer, value_.sku)
        writer.name("stock")
        intAdapter.toJson(writer, value_.stock)
        writer.name("warehouse_id")
        longAdapter.toJson(writer, value_.warehouseId)
        writer.endObject()
    }
}
