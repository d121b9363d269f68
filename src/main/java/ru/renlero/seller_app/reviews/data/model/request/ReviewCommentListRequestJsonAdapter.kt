/*
 * Converts ReviewCommentListRequest to and from a JSON object whose only key, review_uuid, is
 * required and must not be null; any other keys are skipped when reading.
 */
package ru.renlero.seller_app.reviews.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewCommentListRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReviewCommentListRequest>() {
    /**
     * With only one name listed, selectName returns 0 for review_uuid and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("review_uuid")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "reviewUuid",
        )

    override fun fromJson(reader: JsonReader): ReviewCommentListRequest {
        var reviewUuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here; if review_uuid appears twice, the last value wins.
                    reviewUuid =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "reviewUuid",
                            "review_uuid",
                            reader,
                        )
                }

                -1 -> {
                    // skipName must come before skipValue so the reader moves past both the
                    // unknown key and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without review_uuid, including an empty object, fails here after endObject.
        return ReviewCommentListRequest(
            reviewUuid = reviewUuid ?: throw Util.missingProperty("reviewUuid", "review_uuid", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ReviewCommentListRequest?,
    ) {
        // A null input throws before beginObject, so nothing is written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("review_uuid")
        stringAdapter.toJson(writer, value.reviewUuid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReviewCommentListRequest)"
}
