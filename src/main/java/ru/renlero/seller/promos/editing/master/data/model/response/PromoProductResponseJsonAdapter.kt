/*
 * Reads and writes a PromoProductResponse as a JSON object with a single "product" key, handing
 * the nested value to an EditPromoProductDTO adapter taken from the Moshi instance. fromJson walks
 * the object's names against a one-entry options table, skips unknown fields and fails if product
 * is null or absent. toJson rejects a null response and writes just that one field.
 */
package ru.renlero.seller.promos.editing.master.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PromoProductResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PromoProductResponse>() {
    /**
     * selectName returns 0 for "product" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product")

    private val productAdapter: JsonAdapter<EditPromoProductDTO> = moshi.adapter(EditPromoProductDTO::class.java,
        emptySet(), "product")

    override fun fromJson(reader: JsonReader): PromoProductResponse {
        var product: EditPromoProductDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for product fails here at once rather than being reported
                // as a missing property.
                0 -> product = productAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("product", "product", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName so the reader also moves past the unknown
                    // field's value before the next hasNext check.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "product" appears twice, the later value wins because each match overwrites the
        // local.
        return PromoProductResponse(
            product = product ?: throw Util.missingProperty("product", "product", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoProductResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        productAdapter.toJson(writer, value.product)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PromoProductResponse").append(')')
    }
}
