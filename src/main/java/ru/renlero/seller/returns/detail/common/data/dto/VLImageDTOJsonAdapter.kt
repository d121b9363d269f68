/*
 * Reads and writes VLImageDTO via Moshi's streaming API, failing on any input that lacks a
 * non-null url.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class VLImageDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VLImageDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(VLImageDTO)"

    override fun fromJson(reader: JsonReader): VLImageDTO {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A url key holding null fails here with unexpectedNull before the rest of the
                // object is read.
                0 -> url = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object ended without a url key, as in {} or {"link":"a"}, missingProperty is
        // thrown here instead.
        return VLImageDTO(
                url = url ?: throw missingProperty("url", "url", reader)
        )
    }

    /**
     * Writes exactly one url entry, and a null DTO throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: VLImageDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
