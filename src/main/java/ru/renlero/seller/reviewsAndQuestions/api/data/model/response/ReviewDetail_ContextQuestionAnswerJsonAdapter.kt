/*
 * Converts ReviewDetail.ContextQuestionAnswer to and from a JSON object holding two required
 * strings, answer and question. fromJson collects both into nullable locals while walking the
 * object, so key order does not matter, and checks that both are present only when it calls the
 * constructor. toJson writes answer before question.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewDetail_ContextQuestionAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewDetail.ContextQuestionAnswer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("answer", "question")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "answer")

    override fun fromJson(reader: JsonReader): ReviewDetail.ContextQuestionAnswer {
        reader.beginObject()
        var answer: String? = null
        var question: String? = null

        while (reader.hasNext()) {
            // selectName gives 0 for answer, 1 for question and -1 for any other key; that key's
            // name and value are both skipped, so extra fields are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer", "answer", reader)
                1 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question", "question", reader)
            }
        }
        reader.endObject()
        // With an empty object both values are missing, but only answer is reported, because the
        // arguments are checked in written order.
        return ReviewDetail.ContextQuestionAnswer(
            answer = answer ?: throw Util.missingProperty("answer", "answer", reader),
            question = question ?: throw Util.missingProperty("question", "question", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReviewDetail.ContextQuestionAnswer?) {
        val value_ = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("answer")
        stringAdapter.toJson(writer, value_.answer)

        writer.name("question")
        stringAdapter.toJson(writer, value_.question)
        writer.endObject()
    }

    /**
     * Capacity 56 is 20 for GeneratedJsonAdapter, 2 for the parentheses and 34 for
     * ReviewDetail.ContextQuestionAnswer.
     */
    override fun toString(): String = buildString(capacity = 56) {
        append("GeneratedJsonAdapter").append('(').append("ReviewDetail.ContextQuestionAnswer").append(')')
    }

}
