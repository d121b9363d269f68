/*
 * Reads and writes AnswersListRequest as JSON with Moshi. fromJson walks the object key by key and
 * matches each name against a fixed options table. It builds the request only after the object
 * closes. toJson writes both keys in a fixed order.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnswersListRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnswersListRequest>() {
    /**
     * The positions here are the indices that selectName returns in fromJson: 0 for
     * pagination_last_id, 1 for question_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pagination_last_id",
            "question_id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "paginationLastId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "questionId")

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("AnswersListRequest").append(')') }

    public override fun fromJson(reader: JsonReader): AnswersListRequest {
        var paginationLastId: String? = null
        var questionId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null is accepted for the cursor, leaving paginationLastId null.
                0 -> paginationLastId = stringAdapter.fromJson(reader)
                // An explicit null for question_id throws at once; an absent key is caught only at
                // construction below.
                1 -> questionId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("questionId", "question_id", reader)
                else -> continue
            }
        }
        reader.endObject()
        // If the object never held question_id, questionId is still null and missingProperty
        // throws. A key that appears twice keeps its last value, because each match overwrites the
        // local.
        return AnswersListRequest(
            paginationLastId = paginationLastId,
            questionId = questionId ?: throw Util.missingProperty("questionId",
                    "question_id", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AnswersListRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination_last_id")
        stringAdapter.toJson(writer, value_.paginationLastId)
        writer.name("question_id")
        intAdapter.toJson(writer, value_.questionId)
        writer.endObject()
    }
}
