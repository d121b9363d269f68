/*
 * Moshi adapter for the single-key comment-list request. fromJson reads review_uuid, skipping any
 * other key, and throws if that key is null or never appears. toJson writes the request back as a
 * one-key object.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewCommentListRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewCommentListRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("review_uuid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "reviewUuid"
    )

    override fun fromJson(reader: JsonReader): ReviewCommentListRequest {
        var reviewUuid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is review_uuid, the only option, and a repeated key keeps the last value
            // read.
            when (reader.selectName(options)) {
                0 -> reviewUuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reviewUuid", "review_uuid", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReviewCommentListRequest(
            reviewUuid = reviewUuid ?: throw Util.missingProperty("reviewUuid", "review_uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReviewCommentListRequest?) {
        // Null values are rejected here, so callers that need nullable output must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("review_uuid")
        stringAdapter.toJson(writer, value_.reviewUuid)
        writer.endObject()
    }

    /**
     * Capacity 46 matches the built text exactly: 20 + 1 + 24 + 1 characters.
     */
    override fun toString(): String = buildString(capacity = 46) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ReviewCommentListRequest")
        append(')')
    }
}
