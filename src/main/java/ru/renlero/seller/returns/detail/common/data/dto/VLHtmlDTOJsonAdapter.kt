/*
 * Reads and writes VLHtmlDTO through Moshi's streaming API, with its single value field fully
 * optional.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VLHtmlDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VLHtmlDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(VLHtmlDTO)"

    /**
     * Nothing here throws for missing data: both an empty object {} and {"value":null} give a
     * VLHtmlDTO whose value is null, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): VLHtmlDTO {
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VLHtmlDTO(
                value = value
        )
    }

    /**
     * Writes the object with its one key even when value is null; only a null DTO itself is
     * refused.
     */
    override fun toJson(writer: JsonWriter, value: VLHtmlDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
