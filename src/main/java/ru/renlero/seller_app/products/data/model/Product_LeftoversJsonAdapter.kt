/*
 * Converts a Product.Leftovers value to and from a JSON object with five integer keys: present,
 * coming, require, reserved and transfer. Reading stores each key in a nullable local as it
 * arrives, in any order. The object is built only after the closing brace, so every key must be
 * present and non-null. Writing emits the five keys in that fixed order. One Int adapter, taken
 * from the Moshi instance at construction, serves all five fields.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Product_LeftoversJsonAdapter(moshi: Moshi) : JsonAdapter<Product.Leftovers>() {
    /**
     * Each name's position here is the index selectName returns, so branches 0 to 4 in fromJson
     * must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("present", "coming", "require",
            "reserved", "transfer")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "present")

    override fun fromJson(reader: JsonReader): Product.Leftovers {
        var present: Int? = null
        var coming: Int? = null
        var require: Int? = null
        var reserved: Int? = null
        var transfer: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"present":3,"extra":1,...} the key extra yields -1 and is skipped. A repeated
            // key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> present = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("present",
                        "present", reader)
                1 -> coming = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coming",
                        "coming", reader)
                2 -> require = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("require",
                        "require", reader)
                3 -> reserved = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reserved",
                        "reserved", reader)
                4 -> transfer = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transfer",
                        "transfer", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key fails here with its name in the message. For example, an object without
        // transfer throws for transfer even though the other four parsed.
        return Product.Leftovers(
                present = present ?: throw Util.missingProperty("present", "present", reader),
                coming = coming ?: throw Util.missingProperty("coming", "coming", reader),
                require = require ?: throw Util.missingProperty("require", "require", reader),
                reserved = reserved ?: throw Util.missingProperty("reserved", "reserved", reader),
                transfer = transfer ?: throw Util.missingProperty("transfer", "transfer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Product.Leftovers?) {
        // Null is rejected rather than written as JSON null; callers that need nullable output
        // must wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("present")
        intAdapter.toJson(writer, value.present)
        writer.name("coming")
        intAdapter.toJson(writer, value.coming)
        writer.name("require")
        intAdapter.toJson(writer, value.require)
        writer.name("reserved")
        intAdapter.toJson(writer, value.reserved)
        writer.name("transfer")
        intAdapter.toJson(writer, value.transfer)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Product.Leftovers)"


}
