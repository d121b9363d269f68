/*
 * Converts ReviewDetail.Video to and from a JSON object with integer height and width and four
 * string fields: preview_url, short_video_preview, upload_id and url. fromJson loops over the
 * object, sends each known key, by its index in options, to the int or string adapter, and skips
 * everything else. It then passes all six values to the constructor and fails if any is absent.
 * toJson writes the same six keys, with the ints first.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewDetail_VideoJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewDetail.Video>() {
    /**
     * The when below relies on this order: 0 height, 1 width, 2 preview_url, 3
     * short_video_preview, 4 upload_id, 5 url.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("height", "width", "preview_url", "short_video_preview", "upload_id", "url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "height")
    /**
     * All four string fields share this adapter; previewUrl is only the first field it is looked
     * up for.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "previewUrl")

    override fun fromJson(reader: JsonReader): ReviewDetail.Video {
        reader.beginObject()
        var height: Int? = null
        var width: Int? = null
        var previewUrl: String? = null
        var shortVideoPreview: String? = null
        var uploadId: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value, even a nested object or array, are
                    // consumed, so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                1 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                2 -> previewUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewUrl", "preview_url", reader)
                3 -> shortVideoPreview = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortVideoPreview", "short_video_preview", reader)
                4 -> uploadId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadId", "upload_id", reader)
                5 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()
        // These arguments are positional, with four String values in a row, so previewUrl,
        // shortVideoPreview, uploadId and url land correctly only if the constructor lists them in
        // exactly this order.
        return ReviewDetail.Video(
            height ?: throw Util.missingProperty("height", "height", reader),
            width ?: throw Util.missingProperty("width", "width", reader),
            previewUrl ?: throw Util.missingProperty("previewUrl", "preview_url", reader),
            shortVideoPreview ?: throw Util.missingProperty("shortVideoPreview", "short_video_preview", reader),
            uploadId ?: throw Util.missingProperty("uploadId", "upload_id", reader),
            url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReviewDetail.Video?) {
        val value_ = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("height")
        intAdapter.toJson(writer, value_.height)

        writer.name("width")
        intAdapter.toJson(writer, value_.width)

        writer.name("preview_url")
        stringAdapter.toJson(writer, value_.previewUrl)

        writer.name("short_video_preview")
        stringAdapter.toJson(writer, value_.shortVideoPreview)

        writer.name("upload_id")
        stringAdapter.toJson(writer, value_.uploadId)

        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * Capacity 40 is 20 + 2 + 18 characters, the last 18 for ReviewDetail.Video.
     */
    override fun toString(): String = buildString(capacity = 40) {
        append("GeneratedJsonAdapter").append('(').append("ReviewDetail.Video").append(')')
    }
}
