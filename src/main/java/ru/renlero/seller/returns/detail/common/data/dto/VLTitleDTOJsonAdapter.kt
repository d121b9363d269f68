/*
 * Converts VLTitleDTO to and from a JSON object whose one key, "value", must hold a non-null
 * string. Reading rejects both an explicit null and a missing key, and other keys are skipped.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VLTitleDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VLTitleDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): VLTitleDTO {
        reader.beginObject()
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails immediately with unexpectedNull instead of being
                    // stored.
                    value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                }

            }
        }
        reader.endObject()
        // Reaching this point with value still null means the key never appeared, so
        // missingProperty is thrown. For example, {} fails here, while {"value": null} has already
        // failed above.
        return VLTitleDTO(
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VLTitleDTO?) {
        // A null value throws here. Callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VLTitleDTO)"
    }
}
