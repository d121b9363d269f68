/*
 * Reads and writes SettingLeftoversRequest as a JSON object with the keys sku, stock and
 * warehouse_id. Reading loops over the keys and stores each known one in a nullable local. The
 * request is built only after the object closes, so key order doesn't matter, but each key must
 * appear with a non-null value. Writing emits the three keys in a fixed order.
 */
package ru.renlero.seller.products.detail.editLeftovers.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SettingLeftoversRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SettingLeftoversRequest>() {
    /**
     * The order of these names sets the indices 0, 1 and 2 that selectName returns below.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("sku", "stock", "warehouse_id")

    /**
     * The same long adapter serves both sku and warehouse_id.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "sku")

    /**
     * Stock is read as a primitive Int, so a value such as 2.5 or 3000000000 fails the read.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "stock")

    override fun fromJson(reader: JsonReader): SettingLeftoversRequest? {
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
                0 -> sku = longAdapter.fromJson(reader) ?: throw unexpectedNull("sku", "sku",
                        reader)
                1 -> stock = intAdapter.fromJson(reader) ?: throw unexpectedNull("stock",
                        "stock",
                        reader)
                // The error names both the Kotlin property warehouseId and the JSON key
                // warehouse_id.
                2 -> warehouseId = longAdapter.fromJson(reader) ?: throw
                        unexpectedNull("warehouseId", "warehouse_id", reader)
            }
        }
        reader.endObject()
        // A missing key throws only here, after the whole object has been consumed; for example,
        // {"sku":1,"stock":5} fails on warehouseId.
        return SettingLeftoversRequest(
                sku = sku ?: throw missingProperty("sku", "sku", reader),
                stock = stock ?: throw missingProperty("stock", "stock", reader),
                warehouseId = warehouseId ?: throw missingProperty("warehouseId",
                        "warehouse_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SettingLeftoversRequest?) {
        // Null can't be written directly; the message tells callers to wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        longAdapter.toJson(writer, value.sku)
        writer.name("stock")
        intAdapter.toJson(writer, value.stock)
        writer.name("warehouse_id")
        longAdapter.toJson(writer, value.warehouseId)
        writer.endObject()
    }

    /**
     * 45 = 21 prefix characters + 23 for the type name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SettingLeftoversRequest").append(')')
    }
}
