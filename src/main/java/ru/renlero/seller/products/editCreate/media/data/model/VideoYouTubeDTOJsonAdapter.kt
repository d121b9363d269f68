/*
 * Converts VideoYouTubeDTO to and from a JSON object with the keys preview_url and url. fromJson
 * collects both strings into nullable locals while scanning keys. After endObject, it rejects any
 * key that never appeared. toJson writes preview_url first and then url.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class VideoYouTubeDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoYouTubeDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "preview_url",
        "url"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "previewUrl"
    )


    override fun toString(): String = "GeneratedJsonAdapter(VideoYouTubeDTO)"

    override fun fromJson(reader: JsonReader): VideoYouTubeDTO {
        reader.beginObject()

        var previewUrl: String? = null
        var url: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is preview_url and index 1 is url, following the order given in options.
                // A JSON null for either one throws immediately instead of waiting for the final
                // check.
                0 -> previewUrl = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("previewUrl", "preview_url", reader)

                1 -> url = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("url", "url", reader)

                -1 -> {
                    // Unknown keys, such as a title sent alongside the URLs, are consumed name
                    // first and then value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // With {"url":"u"}, previewUrl is still null here and missingProperty reports
        // previewUrl/preview_url.
        return VideoYouTubeDTO(
            previewUrl = previewUrl ?: throw missingProperty("previewUrl", "preview_url", reader),
            url = url ?: throw missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoYouTubeDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("preview_url")
        stringAdapter.toJson(writer, value.previewUrl)

        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.endObject()
    }
}
