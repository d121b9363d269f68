/*
 * Converts ReviewDetail.Photo to and from a JSON object with integer height and width and a string
 * url. Two shared adapters, one per value type, do the reading and writing. fromJson gathers
 * values into nullable locals and builds the Photo only once all three are present, while toJson
 * emits them in the order height, width, url.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewDetail_PhotoJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewDetail.Photo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("height", "width", "url")

    /**
     * javaPrimitiveType asks Moshi for the primitive int adapter, which both height and width use.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "height")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): ReviewDetail.Photo {
        reader.beginObject()
        var height: Int? = null
        var width: Int? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last height in the object
                // wins.
                0 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                1 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()
        // The arguments are positional, and height and width are both Int, so they rely on the
        // constructor declaring them in this order.
        return ReviewDetail.Photo(
            height ?: throw Util.missingProperty("height", "height", reader),
            width ?: throw Util.missingProperty("width", "width", reader),
            url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReviewDetail.Photo?) {
        val value_ = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("height")
        intAdapter.toJson(writer, value_.height)

        writer.name("width")
        intAdapter.toJson(writer, value_.width)

        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 40) {
        append("GeneratedJsonAdapter").append('(').append("ReviewDetail.Photo").append(')')
    }
}
