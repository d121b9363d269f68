/*
 * Converts between a JSON object holding a "result" array and ReviewChangeStatusResponse through
 * Moshi's streaming reader and writer. The array is handled by the List adapter that the given
 * Moshi instance resolves, and that adapter decides the format of each ReviewChangeStatus item.
 * Reading skips unknown keys and throws if "result" is absent or its adapter yields null.
 */
package ru.renlero.seller_app.reviews.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ReviewChangeStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReviewChangeStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<List<ReviewChangeStatusResponse.ReviewChangeStatus>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ReviewChangeStatusResponse.ReviewChangeStatus::class.java), emptySet(), "result")

    public override fun fromJson(reader: JsonReader): ReviewChangeStatusResponse {
        var result: List<ReviewChangeStatusResponse.ReviewChangeStatus>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "result" and -1 for any other key. If "result" appears
            // twice, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> result = resultAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReviewChangeStatusResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ReviewChangeStatusResponse?) {
        // Null is rejected here, so a caller that must write null has to use the nullSafe()
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(ReviewChangeStatusResponse)"
}
