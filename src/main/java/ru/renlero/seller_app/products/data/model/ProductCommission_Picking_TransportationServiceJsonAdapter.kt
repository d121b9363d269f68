/*
 * Maps ProductCommission.Picking.TransportationService to and from a JSON object carrying
 * cost_max, cost_min and sys_name. Parsing reads the keys in any order into nullable locals,
 * ignores keys it does not know, and builds the object only once the closing brace is consumed. It
 * throws if any of the three keys is null or absent. Writing emits the keys in a fixed order:
 * cost_max, cost_min, sys_name.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ProductCommission_Picking_TransportationServiceJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCommission.Picking.TransportationService>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cost_max", "cost_min",
            "sys_name")
    
    /**
     * Shared by costMax and costMin, which have the same type and no qualifiers, so one Moshi
     * lookup serves both.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!,
            emptySet(), "costMax")
    
    private val sysNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sysName")
    
    override fun fromJson(reader: JsonReader): ProductCommission.Picking.TransportationService {
        var costMax: Float? = null
        var costMin: Float? = null
        var sysName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For {"cost_min": 100, "cost_max": 300, "sys_name": "x"} the loop hits branch
                    // 1 first, then 0, then 2. That gives costMin 100.0 and costMax 300.0, so key
                    // order in the input does not matter.
                    costMax = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costMax",
                            "cost_max", reader)
                }
                1 -> {
                    costMin = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costMin",
                            "cost_min", reader)
                }
                2 -> {
                    sysName = sysNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sysName",
                            "sys_name", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments tie each value to its parameter, so reordering the constructor's
        // parameters cannot swap the two Float costs.
        return ProductCommission.Picking.TransportationService(
            costMax = costMax ?: throw Util.missingProperty("costMax", "cost_max", reader),
            costMin = costMin ?: throw Util.missingProperty("costMin", "cost_min", reader),
            sysName = sysName ?: throw Util.missingProperty("sysName", "sys_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductCommission.Picking.TransportationService?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cost_max")
        floatAdapter.toJson(writer, value_.costMax)
        writer.name("cost_min")
        floatAdapter.toJson(writer, value_.costMin)
        writer.name("sys_name")
        sysNameAdapter.toJson(writer, value_.sysName)
        writer.endObject()
    }

    override fun toString(): String = buildString(75) {
        append("GeneratedJsonAdapter").append('(').append("ProductCommission.Picking.TransportationService").append(')')
    }
}
