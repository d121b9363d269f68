/*
 * Wraps a single filter object under the JSON key filter and passes its contents to Moshi's
 * adapter for AllowedProductsFilterDTO.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Written to the request body only; reading one back is supported for symmetry. */
class AllowedProductsFilterRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AllowedProductsFilterRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("filter")

    private val filterAdapter: JsonAdapter<AllowedProductsFilterDTO> =
        moshi.adapter(AllowedProductsFilterDTO::class.java, emptySet(), "alnoNorFilter")

    override fun fromJson(reader: JsonReader): AllowedProductsFilterRequest {
        var filter: AllowedProductsFilterDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for filter throws at once. Unknown keys fall to -1 and are
                // skipped, and a repeated filter key keeps the last value.
                0 -> filter = filterAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("alnoNorFilter", "filter", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without a filter key, such as {}, throws missingProperty. Error messages use
        // alnoNorFilter as the property name and filter as the key.
        return AllowedProductsFilterRequest(filter ?: throw Util.missingProperty("alnoNorFilter", "filter", reader))
    }

    override fun toJson(writer: JsonWriter, value: AllowedProductsFilterRequest?) {
        // Null requests are rejected rather than written as JSON null; the message points to
        // nullSafe() for that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter")
        filterAdapter.toJson(writer, value.alnoNorFilter)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AllowedProductsFilterRequest)"
}
