/*
 * Converts MultiWarehouseStockRequest to and from a JSON object with a single "sku" array, and
 * hands the array itself to a list adapter obtained from Moshi. Reading walks the object's keys
 * once, keeps the last sku value it sees and skips all other keys. Writing always emits just that
 * one key.
 */
package ru.renlero.seller.products.detail.editLeftovers.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MultiWarehouseStockRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MultiWarehouseStockRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sku")

    /**
     * The element type is the boxed Long because a generic List cannot hold primitive longs.
     */
    private val skuAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Long::class.javaObjectType,
            ),
            emptySet(),
            "sku",
        )

    override fun fromJson(reader: JsonReader): MultiWarehouseStockRequest? {
        var sku: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; that key's
            // name and value are then skipped, so extra fields don't fail the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present but holds null throws here, and a repeated key overwrites
                // the earlier list.
                0 -> sku =
                    skuAdapter.fromJson(
                        reader,
                    ) ?: throw unexpectedNull("sku", "sku", reader)}
        }
        reader.endObject()
        // If the object has no sku key, sku is still null at this point and a missing-property
        // error is thrown, so {} can't be read.
        return MultiWarehouseStockRequest(
                sku = sku ?: throw missingProperty("sku", "sku", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MultiWarehouseStockRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        skuAdapter.toJson(writer, value.sku)
        writer.endObject()
    }

    /**
     * The capacity of 48 matches the label's length: 21 characters for the prefix, 26 for the type
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("MultiWarehouseStockRequest").append(')')
    }
}
