/*
 * Converts ReviewCommentCreateRequest to and from a JSON object with the keys parent_comment_id,
 * review_uuid and text. If parent_comment_id is null or absent, the property becomes null.
 * review_uuid and text must be present and non-null, and one string adapter serves both of them.
 * toJson writes all three keys in that order.
 */
package ru.renlero.seller_app.reviews.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewCommentCreateRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReviewCommentCreateRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "parent_comment_id",
            "review_uuid",
            "text",
        )

    /**
     * Uses the boxed Long type so a JSON null can be read as a null parentCommentId.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(
            Long::class.javaObjectType,
            emptySet(),
            "parentCommentId",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "reviewUuid",
        )

    override fun fromJson(reader: JsonReader): ReviewCommentCreateRequest {
        var parentCommentId: Long? = null
        var reviewUuid: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check and no tracking of which keys appeared: a missing key
                    // and a null value both leave null, and the constructor accepts null here.
                    parentCommentId = longAdapter.fromJson(reader)
                }

                1 -> {
                    reviewUuid =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "reviewUuid",
                            "review_uuid",
                            reader,
                        )
                }

                2 -> {
                    // An explicit null throws at once; an absent key is found only after the loop
                    // ends.
                    text =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "text",
                            "text",
                            reader,
                        )
                }

                -1 -> {
                    // Unrecognized keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReviewCommentCreateRequest(
            parentCommentId = parentCommentId,
            reviewUuid = reviewUuid ?: throw Util.missingProperty("reviewUuid", "review_uuid", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ReviewCommentCreateRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Written even when parentCommentId is null; the writer's serializeNulls setting decides
        // whether the key appears.
        writer.name("parent_comment_id")
        longAdapter.toJson(writer, value.parentCommentId)
        writer.name("review_uuid")
        stringAdapter.toJson(writer, value.reviewUuid)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReviewCommentCreateRequest)"
}
