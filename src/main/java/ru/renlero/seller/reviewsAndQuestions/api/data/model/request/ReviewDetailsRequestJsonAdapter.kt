/*
 * Converts ReviewDetailsRequest to and from JSON with one string field that must be present and
 * non-null. fromJson keeps the last value seen for review_uuid, ignores other keys, and fails
 * after the object closes if the key never appeared.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewDetailsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewDetailsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("review_uuid")

    private val reviewUuidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "reviewUuid")

    override fun fromJson(reader: JsonReader): ReviewDetailsRequest {
        // Stays null until review_uuid is read, so the check after endObject can tell that the key
        // was missing.
        var reviewUuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // reviewUuid
                    reviewUuid = reviewUuidAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("reviewUuid", "review_uuid", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A present key holding JSON null already failed as unexpected null inside the loop, so a
        // null here means the key was absent and is reported as a missing property.
        return ReviewDetailsRequest(
            reviewUuid = reviewUuid ?: throw Util.missingProperty("reviewUuid", "review_uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, _value: ReviewDetailsRequest?) {
        if (_value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("review_uuid")
        reviewUuidAdapter.toJson(writer, _value.reviewUuid)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ReviewDetailsRequest").append(')')
    }
}
