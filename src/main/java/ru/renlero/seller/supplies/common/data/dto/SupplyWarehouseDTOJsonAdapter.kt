/*
 * Reads and writes SupplyWarehouseDTO as a JSON object with address, clearing_warehouse_id and
 * name keys, using one String adapter for all three. Reading scans keys in any order into nullable
 * locals and skips unknown keys. It builds the DTO after the object ends and throws if any key was
 * absent or null.
 */
package ru.renlero.seller.supplies.common.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class SupplyWarehouseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SupplyWarehouseDTO>() {
    /**
     * selectName returns 0, 1 or 2 according to this order, which matches the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "clearing_warehouse_id", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")

    override fun fromJson(reader: JsonReader): SupplyWarehouseDTO {
        var address: String? = null
        var clearingWarehouseId: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a required string throws unexpectedNull; if a key repeats, the
                // last value is kept.
                0 ->
                    address =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("address", "address", reader)

                1 ->
                    clearingWarehouseId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("clearingWarehouseId", "clearing_warehouse_id", reader)

                2 ->
                    name =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)

                else -> {}
            }
        }
        reader.endObject()
        // The checks run in field order, so when both address and name are missing, the error
        // names address.
        return SupplyWarehouseDTO(
            address = address ?: throw missingProperty("address", "address", reader),
            clearingWarehouseId = clearingWarehouseId ?: throw missingProperty("clearingWarehouseId", "clearing_warehouse_id", reader),
            name = name ?: throw missingProperty("name", "name", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SupplyWarehouseDTO?,
    ) {
        // Null is rejected instead of being written as JSON null; the exception text points to
        // nullSafe() for writing nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("clearing_warehouse_id")
        stringAdapter.toJson(writer, value.clearingWarehouseId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("SupplyWarehouseDTO").append(')')
        }
}
