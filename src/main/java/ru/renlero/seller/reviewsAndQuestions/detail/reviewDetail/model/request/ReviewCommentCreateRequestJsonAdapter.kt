/*
 * Moshi adapter that converts ReviewCommentCreateRequest to and from a JSON object with snake_case
 * keys. Reading collects each key into a nullable local and then builds the request, failing if
 * review_uuid or text is null or absent. Writing emits all three keys in a fixed order.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewCommentCreateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewCommentCreateRequest>() {
    /**
     * The key order here sets the indices 0, 1 and 2 that selectName returns in fromJson, so
     * reordering it requires reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parent_comment_id", "review_uuid", "text")

    /**
     * The boxed Long type lets this adapter return null for parent_comment_id.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "parentCommentId"
    )

    /**
     * One String adapter serves both review_uuid and text.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "reviewUuid"
    )

    override fun fromJson(reader: JsonReader): ReviewCommentCreateRequest {
        var parentCommentId: Long? = null
        var reviewUuid: String? = null
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and its later value overwrites the earlier one.
            // Unknown keys hit -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                0 -> parentCommentId = longAdapter.fromJson(reader)
                1 -> reviewUuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reviewUuid", "review_uuid", reader)

                2 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReviewCommentCreateRequest(
            parentCommentId = parentCommentId,
            reviewUuid = reviewUuid ?: throw Util.missingProperty("reviewUuid", "review_uuid", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReviewCommentCreateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("parent_comment_id")
        longAdapter.toJson(writer, value_.parentCommentId)
        writer.name("review_uuid")
        stringAdapter.toJson(writer, value_.reviewUuid)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    /**
     * Capacity 48 is the exact length of the text built below: 20 + 1 + 26 + 1 characters.
     */
    override fun toString(): String = buildString(capacity = 48) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ReviewCommentCreateRequest")
        append(')')
    }
}
