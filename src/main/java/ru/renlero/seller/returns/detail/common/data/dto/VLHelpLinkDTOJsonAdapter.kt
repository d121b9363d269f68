/*
 * Reads and writes VLHelpLinkDTO with Moshi's streaming API, requiring type and allowing value to
 * be null or absent.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class VLHelpLinkDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VLHelpLinkDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    /**
     * Both adapters come from the same String lookup; they differ only in whether fromJson
     * null-checks the result.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(VLHelpLinkDTO)"

    /**
     * Example: {"type":"a"} gives type a and value null. {"value":"x"} throws missingProperty for
     * type, and {"type":null} throws unexpectedNull while reading.
     */
    override fun fromJson(reader: JsonReader): VLHelpLinkDTO {
        var type: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("type", "type", reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VLHelpLinkDTO(
                type = type ?: throw missingProperty("type", "type", reader),
                value = value
        )
    }

    /**
     * Both keys are written in a fixed order. A null value goes out as a null entry, subject to
     * the writer's serializeNulls setting, and a null DTO throws.
     */
    override fun toJson(writer: JsonWriter, value: VLHelpLinkDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
