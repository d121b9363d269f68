/*
 * Converts CarriageCheckRequest to and from JSON, reading only warehouse_id and skipping any other
 * key.
 */
package ru.renlero.seller_app.postings.data.model.shipment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CarriageCheckRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CarriageCheckRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("warehouse_id")

    /**
     * Declared nullable because warehouseId is optional; fromJson stores whatever this adapter
     * returns without a null check.
     */
    private val warehouseIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "warehouseId")

    override fun toString(): String = "GeneratedJsonAdapter(CarriageCheckRequest)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): CarriageCheckRequest {
        var warehouseId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An absent key and an explicit null both leave warehouseId null, and the request
                // is still built.
                0 -> warehouseId = warehouseIdAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return CarriageCheckRequest(
                warehouseId = warehouseId
        )
    }

    /**
     * Throws on a null request. The warehouse_id name is always written, and its value, null or
     * not, goes to the adapter.
     */
    override fun toJson(writer: JsonWriter, value: CarriageCheckRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("warehouse_id")
        warehouseIdAdapter.toJson(writer, value.warehouseId)
        writer.endObject()
    }
}
