/*
 * Converts MediaContent to and from a JSON object with the keys url and preview_url, mapping
 * preview_url to the previewUrl property. fromJson scans the keys once, keeps the latest value of
 * each known key in a local and skips anything else. It builds the object after the closing brace,
 * so both keys are required and neither may be null. toJson writes url and then preview_url
 * through the same string adapter.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MediaContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "preview_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): MediaContent {
        var url: String? = null
        var previewUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
                // If the delegate yields null for preview_url, parsing fails here at once,
                // reporting previewUrl, its JSON name and the reader's path, before the
                // missing-property check below is reached.
                1 -> previewUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("previewUrl",
                    "preview_url", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MediaContent(
            url = url ?: throw missingProperty("url", "url", reader),
            previewUrl = previewUrl ?: throw missingProperty("previewUrl", "preview_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MediaContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("preview_url")
        stringAdapter.toJson(writer, value.previewUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MediaContent)"
}
