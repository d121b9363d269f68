/*
 * Converts GetLimitForCreateProductResponse to and from a JSON object with the keys is_available,
 * state_message and state_url. Reading walks the object's keys once and matches each one against a
 * fixed option table. It keeps the last value seen for each property in a local and builds the
 * response only after the object closes, so all three keys must be present and non-null. Writing
 * emits the three keys in a fixed order, through the same delegate adapters that reading uses.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetLimitForCreateProductResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetLimitForCreateProductResponse>() {
    /**
     * The branches in fromJson depend on this order: 0 is is_available, 1 is state_message and 2
     * is state_url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_available",
        "state_message", "state_url")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isAvailable")

    /**
     * This one adapter also reads and writes stateUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "stateMessage")

    override fun fromJson(reader: JsonReader): GetLimitForCreateProductResponse {
        var isAvailable: Boolean? = null
        var stateMessage: String? = null
        var stateUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the delegate returns null, parsing stops here with an error naming
                // isAvailable, is_available and the reader's path.
                0 -> isAvailable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isAvailable",
                    "is_available", reader)

                1 -> stateMessage = stringAdapter.fromJson(reader) ?: throw unexpectedNull("stateMessage",
                    "state_message", reader)

                2 -> stateUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("stateUrl",
                    "state_url", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared. The checks run in
        // parameter order, so when every key is absent the error names isAvailable.
        return GetLimitForCreateProductResponse(
            isAvailable = isAvailable ?: throw missingProperty("isAvailable", "is_available", reader),
            stateMessage = stateMessage ?: throw missingProperty("stateMessage", "state_message", reader),
            stateUrl = stateUrl ?: throw missingProperty("stateUrl", "state_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetLimitForCreateProductResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_available")
        booleanAdapter.toJson(writer, value.isAvailable)
        writer.name("state_message")
        stringAdapter.toJson(writer, value.stateMessage)
        writer.name("state_url")
        stringAdapter.toJson(writer, value.stateUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetLimitForCreateProductResponse)"
}
