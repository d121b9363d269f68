/*
 * Converts the review counters object, made of three integer counts, to ReviewCounter and back.
 * Each count is required: a JSON null raises unexpectedNull while reading, and a missing key
 * raises missingProperty once the object is closed. Unknown names are skipped. One Int adapter
 * serves all three fields in both directions.
 */
package ru.renlero.seller_app.reviews.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ReviewCounterJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewCounter>() {
    /**
     * Positions 0 to 2 are the case numbers handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("not_viewed_count",
            "viewed_count", "processed_count")

    /**
     * Shared by all three counts; a value that isn't a whole number within Int range fails when
     * this adapter reads it.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.java, emptySet(), "notViewedCount")

    override fun toString(): String = "GeneratedJsonAdapter(ReviewCounter)"

    override fun fromJson(reader: JsonReader): ReviewCounter {
        var result: ReviewCounter? = null
        var notViewedCount: Int? = null
        var viewedCount: Int? = null
        var processedCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips the name and its entire value, so additional counters sent by the
                    // server are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("notViewedCount",
                            "not_viewed_count", reader)
                    notViewedCount = value_
                }
                1 -> {
                    val value_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("viewedCount",
                            "viewed_count", reader)
                    viewedCount = value_
                }
                2 -> {
                    val value_ = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "processedCount", "processed_count", reader)
                    processedCount = value_
                }
            }
        }
        reader.endObject()
        // Arguments are passed by position in notViewed, viewed, processed order, so they must
        // match ReviewCounter's constructor order. Example:
        // {"not_viewed_count":3,"viewed_count":5} stops here with missingProperty for
        // processedCount.
        result = ReviewCounter(
            notViewedCount ?: throw missingProperty("notViewedCount",
                    "not_viewed_count", reader),
            viewedCount ?: throw missingProperty("viewedCount", "viewed_count",
                    reader),
            processedCount ?: throw missingProperty("processedCount",
                    "processed_count", reader)
            )
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReviewCounter?): Unit {
        // A null counter can't be written directly; a nullSafe() wrapper is needed for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output keys match the names fromJson reads, in the same order.
        writer.beginObject()
        writer.name("not_viewed_count")
        intAdapter.toJson(writer, value.notViewedCount)
        writer.name("viewed_count")
        intAdapter.toJson(writer, value.viewedCount)
        writer.name("processed_count")
        intAdapter.toJson(writer, value.processedCount)
        writer.endObject()
    }
}
