/*
 * Converts GetQuestionListResponse between JSON and Kotlin with Moshi. Three adapters are fetched
 * at construction: Boolean, String, and a List<QuestionDTO> adapter looked up with the
 * SkipBadElements qualifier. How list elements are handled therefore depends on whatever adapter
 * the Moshi instance has registered for that qualifier. fromJson collects each field in a nullable
 * local, then requires all three to be present and non-null. toJson writes them back in a fixed
 * order.
 */
package ru.renlero.seller.reviewsAndQuestions.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

class GetQuestionListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetQuestionListResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "has_next",
        "pagination_last_id",
        "questions"
    )

    /**
     * Boolean::class.java is the primitive boolean class in Kotlin, which matches the non-null
     * hasNext field.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasNext")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "paginationLastId")

    /**
     * Types.newParameterizedType builds the List<QuestionDTO> type at runtime, because a generic
     * class literal cannot carry the element type.
     */
    private val questionsAdapter: JsonAdapter<List<QuestionDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, QuestionDTO::class.java),
        setOf(SkipBadElements()),
        "questions"
    )

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): GetQuestionListResponse? {
        reader.beginObject()
        var hasNext: Boolean? = null
        var paginationLastId: String? = null
        var questions: List<QuestionDTO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Every field here is required: a JSON null on any of the three keys throws
                // unexpectedNull at once.
                0 -> hasNext = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "hasNext",
                    "has_next",
                    reader
                )

                1 -> paginationLastId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "paginationLastId",
                    "pagination_last_id",
                    reader
                )

                2 -> questions = questionsAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "questions",
                    "questions",
                    reader
                )
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so {"has_next": true, "questions": []}
        // fails on pagination_last_id.
        return GetQuestionListResponse(
            hasNext = hasNext ?: throw missingProperty("hasNext", "has_next", reader),
            paginationLastId = paginationLastId ?: throw missingProperty(
                "paginationLastId",
                "pagination_last_id",
                reader
            ),
            questions = questions ?: throw missingProperty("questions", "questions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetQuestionListResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("has_next")
        booleanAdapter.toJson(writer, value_.hasNext)
        writer.name("pagination_last_id")
        stringAdapter.toJson(writer, value_.paginationLastId)
        writer.name("questions")
        questionsAdapter.toJson(writer, value_.questions)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetQuestionListResponse)"
    }
}
