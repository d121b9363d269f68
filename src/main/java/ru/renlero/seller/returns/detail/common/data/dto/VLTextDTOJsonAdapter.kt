/*
 * Converts VLTextDTO to and from a JSON object with one optional "value" key. Unknown keys are
 * skipped when reading.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VLTextDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VLTextDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val valueAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): VLTextDTO {
        reader.beginObject()
        var value: String? = null
        while (reader.hasNext()) {
            // -1 means a key other than "value", and its name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null or missing "value" leaves the field null. A repeated key keeps the
                    // last value read.
                    value = valueAdapter.fromJson(reader)
                }

            }
        }
        reader.endObject()
        // No field is required, so an empty object {} produces VLTextDTO(null).
        return VLTextDTO(
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value: VLTextDTO?) {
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
        return "GeneratedJsonAdapter(VLTextDTO)"
    }
}
