/*
 * Converts ReviewListResponse to and from a JSON object holding a reviews array and a has_next
 * boolean. The list adapter is looked up for List<ReviewsItemResponse> with the SkipBadElements
 * qualifier, so Moshi uses whatever adapter is registered for that qualifier to read and write the
 * array. The boolean goes through the primitive boolean adapter. fromJson requires both keys, and
 * toJson writes reviews first.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

class ReviewListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewListResponse>() {
    /**
     * This qualifier set must match the annotation on the reviews parameter; with an empty set,
     * Moshi would return a different list adapter.
     */
    private val reviewsAdapter: JsonAdapter<List<ReviewsItemResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ReviewsItemResponse::class.java),
        setOf(SkipBadElements()),
        "reviews"
    )

    private val options: JsonReader.Options = JsonReader.Options.of("reviews", "has_next")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasNext")

    /**
     * Although the return type is nullable, this returns a ReviewListResponse or throws. An object
     * without reviews fails with missingProperty before has_next is checked.
     */
    override fun fromJson(reader: JsonReader): ReviewListResponse? {
        reader.beginObject()
        var reviews: List<ReviewsItemResponse>? = null
        var hasNext: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> reviews = reviewsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reviews", "reviews", reader)
                1 -> hasNext = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasNext", "has_next", reader)
            }
        }
        reader.endObject()
        return ReviewListResponse(
            reviews = reviews ?: throw Util.missingProperty("reviews", "reviews", reader),
            hasNext = hasNext ?: throw Util.missingProperty("hasNext", "has_next", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ReviewListResponse?) {
        val value_ = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("reviews")
        reviewsAdapter.toJson(writer, value_.reviews)
        writer.name("has_next")
        booleanAdapter.toJson(writer, value_.hasNext)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 40) {
        append("GeneratedJsonAdapter").append('(').append("ReviewListResponse").append(')')
    }
}
