/*
 * Converts a ProductCommission.Picking.Service to and from a JSON object with the keys cost and
 * sys_name. fromJson stores each recognised key in a nullable local and skips any other key. It
 * builds the object only after the closing brace, so a JSON null and an absent key both end in an
 * exception that names the property. toJson writes the two keys back in a fixed order.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ProductCommission_Picking_ServiceJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCommission.Picking.Service>() {
    /**
     * selectName returns the position of a matched key in this list, so the order here sets the
     * when branches 0 and 1 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cost", "sys_name")
    
    private val costAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!,
            emptySet(), "cost")
    
    private val sysNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sysName")
    
    override fun fromJson(reader: JsonReader): ProductCommission.Picking.Service {
        var cost: Float? = null
        var sysName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> {
                    cost = costAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost",
                            reader)
                }
                1 -> {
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
        // The missing-key checks come after endObject so that every key in the object is read
        // first, whatever order the keys arrive in.
        reader.endObject()
        return ProductCommission.Picking.Service(
            cost = cost ?: throw Util.missingProperty("cost", "cost", reader),
            sysName = sysName ?: throw Util.missingProperty("sysName", "sys_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductCommission.Picking.Service?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cost")
        costAdapter.toJson(writer, value_.cost)
        writer.name("sys_name")
        sysNameAdapter.toJson(writer, value_.sysName)
        writer.endObject()
    }

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter").append('(').append("ProductCommission.Picking.Service").append(')')
    }
}
