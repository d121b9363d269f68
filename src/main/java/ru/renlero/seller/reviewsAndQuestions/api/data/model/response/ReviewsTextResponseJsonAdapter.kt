/*
 * Reads and writes ReviewsTextResponse as a JSON object with three required string keys: negative,
 * comment and positive. fromJson accepts the keys in any order, skips unknown keys, and checks
 * presence while building the result. toJson emits the three keys in a fixed order through one
 * shared String adapter.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewsTextResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReviewsTextResponse>() {

    /**
     * Positions 0, 1 and 2 are the case numbers in fromJson, so this order must stay in step with
     * the when branches.
     */
    private val options = JsonReader.Options.of("negative", "comment", "positive")
    /**
     * Used for all three keys, although the field name passed is "negative".
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "negative")

    override fun fromJson(reader: JsonReader): ReviewsTextResponse {
        var negative: String? = null
        var comment: String? = null
        var positive: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped with its value; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    negative = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once, unlike an absent key, which is reported
                    // during construction below.
                    if (negative == null) {
                        throw Util.unexpectedNull("negative", "negative", reader)
                    }
                }
                1 -> {
                    comment = stringAdapter.fromJson(reader)
                    if (comment == null) {
                        throw Util.unexpectedNull("comment", "comment", reader)
                    }
                }
                2 -> {
                    positive = stringAdapter.fromJson(reader)
                    if (positive == null) {
                        throw Util.unexpectedNull("positive", "positive", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked inside the argument list, left to right. For {"negative":"x"}, the
        // comment check throws first, so the error names comment rather than positive.
        return ReviewsTextResponse(
            negative = if (negative != null) {
                negative
            } else {
                throw Util.missingProperty("negative", "negative", reader)
            },
            comment = if (comment != null) {
                comment
            } else {
                throw Util.missingProperty("comment", "comment", reader)
            },
            positive = if (positive != null) {
                positive
            } else {
                throw Util.missingProperty("positive", "positive", reader)
            }
        )
    }

    override fun toJson(writer: JsonWriter, value: ReviewsTextResponse?) {
        // A null value throws before any output; wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written, so toJson output satisfies every presence check in
        // fromJson.
        writer.beginObject()
        writer.name("negative")
        stringAdapter.toJson(writer, value.negative)
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.name("positive")
        stringAdapter.toJson(writer, value.positive)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReviewsTextResponse)"
    }
}
