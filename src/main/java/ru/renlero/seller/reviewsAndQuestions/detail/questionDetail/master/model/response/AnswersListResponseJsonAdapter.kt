/*
 * Converts between AnswersListResponse and the JSON object holding an answers array, has_next and
 * pagination_last_id. The answers array goes to a list adapter built for List<AnswerDTO>, which
 * parses each element through Moshi's adapter for AnswerDTO. The two scalar fields use Moshi's
 * built-in boolean and string adapters. Unknown keys are skipped, and a missing or null value for
 * any of the three keys throws JsonDataException.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AnswersListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AnswersListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("answers", "has_next", "pagination_last_id")

    /**
     * Types.newParameterizedType keeps the element type AnswerDTO, which a plain List::class.java
     * would lose to erasure.
     */
    private val answersAdapter: JsonAdapter<List<AnswerDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, AnswerDTO::class.java), emptySet(), "answers")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasNext")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paginationLastId")

    override fun fromJson(reader: JsonReader): AnswersListResponse {
        reader.beginObject()
        var answers: List<AnswerDTO>? = null
        var hasNext: Boolean? = null
        var paginationLastId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An empty array gives an empty list, which passes, while a JSON null throws here.
                0 -> answers = answersAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("answers", "answers", reader)

                1 -> hasNext = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasNext", "has_next", reader)

                2 -> paginationLastId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paginationLastId", "pagination_last_id", reader)
            }
        }
        reader.endObject()
        return AnswersListResponse(
            answers = answers ?: throw Util.missingProperty("answers", "answers", reader),
            hasNext = hasNext ?: throw Util.missingProperty("hasNext", "has_next", reader),
            paginationLastId = paginationLastId ?: throw Util.missingProperty("paginationLastId", "pagination_last_id", reader),
        )
    }

    /**
     * Throws on a null value; otherwise it writes the list, the flag and the id in the key order
     * that options declares.
     */
    override fun toJson(writer: JsonWriter, value: AnswersListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answers")
        answersAdapter.toJson(writer, value.answers)
        writer.name("has_next")
        booleanAdapter.toJson(writer, value.hasNext)
        writer.name("pagination_last_id")
        stringAdapter.toJson(writer, value.paginationLastId)
        writer.endObject()
    }

    /**
     * 41 = 21 for the prefix + 19 for AnswersListResponse + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("AnswersListResponse").append(')') }
}
