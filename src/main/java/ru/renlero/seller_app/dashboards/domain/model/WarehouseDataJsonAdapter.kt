/*
 * Converts between JSON objects and WarehouseData by mapping five snake_case keys to five Int
 * properties, all handled by one shared primitive Int adapter. fromJson reads the object in a
 * single pass and matches each key by its index in options. It holds the values in nullable locals
 * and builds WarehouseData only after endObject, so every key must appear with a non-null value.
 * toJson opens the object and writes the first key itself. It then hands each remaining value to
 * IntFieldWriter together with the name of the key after it, and passes the last value to
 * IntValueWriter.
 */
package ru.renlero.seller_app.dashboards.domain.model

import jsonwriters.IntFieldWriter
import jsonwriters.IntValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WarehouseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WarehouseData>() {
    /**
     * Order matters here because selectName returns the position of the matched key in this list,
     * so the branches 0 to 4 in fromJson must follow the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "awaiting_packaging",
            "awaiting_deliver",
            "cancelled",
            "delivered",
            "delivering",
        )
    /**
     * One adapter serves all five fields because every one of them is a primitive Int. The string
     * argument names a property that Moshi can cite when it reports errors.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "awaitingPackaging")

    override fun toString(): String = "GeneratedJsonAdapter(WarehouseData)"

    override fun fromJson(reader: JsonReader): WarehouseData {
        // The nullable locals separate a key that never appeared, which is still null after the
        // loop, from one that did. A repeated key just overwrites the earlier value, so its last
        // occurrence wins.
        var awaitingPackaging: Int? = null
        var awaitingDeliver: Int? = null
        var cancelled: Int? = null
        var delivered: Int? = null
        var delivering: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under any known key fails at once with unexpectedNull, which names
                // both the Kotlin property and the JSON key.
                0 ->
                    awaitingPackaging =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "awaitingPackaging",
                                "awaiting_packaging",
                                reader,
                            )
                1 ->
                    awaitingDeliver =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "awaitingDeliver",
                                "awaiting_deliver",
                                reader,
                            )
                2 ->
                    cancelled =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "cancelled",
                                "cancelled",
                                reader,
                            )
                3 ->
                    delivered =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "delivered",
                                "delivered",
                                reader,
                            )
                4 ->
                    delivering =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "delivering",
                                "delivering",
                                reader,
                            )
                -1 -> {
                    // An unknown key makes selectName return -1, and both the name and its value
                    // are skipped. For example, {"cancelled":2,"extra":5,...} keeps 2 and ignores
                    // 5.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is detected only here, after the whole object has been read. For example,
        // an object without "delivering" fails with missingProperty for delivering even though the
        // other four values were parsed.
        return WarehouseData(
            awaitingPackaging =
                awaitingPackaging
                    ?: throw Util.missingProperty(
                        "awaitingPackaging",
                        "awaiting_packaging",
                        reader,
                    ),
            awaitingDeliver =
                awaitingDeliver
                    ?: throw Util.missingProperty(
                        "awaitingDeliver",
                        "awaiting_deliver",
                        reader,
                    ),
            cancelled =
                cancelled
                    ?: throw Util.missingProperty(
                        "cancelled",
                        "cancelled",
                        reader,
                    ),
            delivered =
                delivered
                    ?: throw Util.missingProperty(
                        "delivered",
                        "delivered",
                        reader,
                    ),
            delivering =
                delivering
                    ?: throw Util.missingProperty(
                        "delivering",
                        "delivering",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: WarehouseData?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("awaiting_packaging")
        // Each call receives the current value plus the name of the next key, and these names
        // follow the order of options.
        IntFieldWriter.write(value.awaitingPackaging, intAdapter, writer, "awaiting_deliver")
        IntFieldWriter.write(value.awaitingDeliver, intAdapter, writer, "cancelled")
        IntFieldWriter.write(value.cancelled, intAdapter, writer, "delivered")
        IntFieldWriter.write(value.delivered, intAdapter, writer, "delivering")
        IntValueWriter.write(value.delivering, intAdapter, writer)
    }
}
