/*
 * Maps QuestionUsefulnessDTO to and from a JSON object with a single integer key, useful. fromJson
 * skips other keys and throws if useful is null or absent, so a default of zero is never assumed.
 * toJson rejects a null value and writes the one key.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionUsefulnessDTOJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionUsefulnessDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "useful"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "useful")

    override fun toString() =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("QuestionUsefulnessDTO")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): QuestionUsefulnessDTO {
        var useful: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A value that is not a whole number, such as 3.5, fails inside intAdapter before
                // this assignment.
                0 -> useful = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("useful", "useful", reader)
            }
        }
        reader.endObject()
        // With useful absent, as in {} or {"other":1}, missingProperty throws here after the loop.
        return QuestionUsefulnessDTO(
            useful = useful ?: throw Util.missingProperty("useful", "useful", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: QuestionUsefulnessDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("useful")
        intAdapter.toJson(writer, value.useful)
        writer.endObject()
    }
}
