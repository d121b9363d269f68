/*
 * Reads and writes one ReviewChangeStatus as a JSON object with "review_id" and "success" keys,
 * using Moshi's streaming API. Values go through the Long and Boolean adapters taken from the
 * Moshi instance. fromJson accepts the keys in any order and collects them into nullable locals.
 * It builds the object only after the closing brace has been consumed.
 */
package ru.renlero.seller_app.reviews.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReviewChangeStatusResponse_ReviewChangeStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReviewChangeStatusResponse.ReviewChangeStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("review_id", "success")

    private val reviewIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "reviewId")

    private val successAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "success")

    public override fun fromJson(reader: JsonReader): ReviewChangeStatusResponse.ReviewChangeStatus {
        var reviewId: Long? = null
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order in options: 0 is "review_id", 1 is "success", and -1 is
            // an unknown key, whose name and value are both skipped.
            when (reader.selectName(options)) {
                // A null from the field adapter throws here, reported separately from the
                // missing-key check below.
                0 -> reviewId = reviewIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reviewId", "review_id", reader)
                1 -> success = successAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("success", "success", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null. For example, {"review_id": 5} sets
        // reviewId to 5 and then throws a missing-property error for success.
        return ReviewChangeStatusResponse.ReviewChangeStatus(
            reviewId = reviewId ?: throw Util.missingProperty("reviewId", "review_id",
                    reader),
            success = success ?: throw Util.missingProperty("success", "success",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: ReviewChangeStatusResponse.ReviewChangeStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, review_id first.
        writer.beginObject()
        writer.name("review_id")
        reviewIdAdapter.toJson(writer, value_.reviewId)
        writer.name("success")
        successAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    public override fun toString(): String =
            "GeneratedJsonAdapter(ReviewChangeStatusResponse.ReviewChangeStatus)"
}
