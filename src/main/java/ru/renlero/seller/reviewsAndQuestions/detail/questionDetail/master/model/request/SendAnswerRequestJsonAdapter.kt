/*
 * Reads and writes SendAnswerRequest as a JSON object in which company_id and text are strings and
 * question_id is an int. Parsing collects each known key into a nullable local and skips unknown
 * keys together with their values. The request is constructed after the closing brace, and a throw
 * follows if any of the three keys is missing or null. Writing emits all three keys in the order
 * company_id, question_id, text.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendAnswerRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SendAnswerRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("company_id", "question_id", "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "companyId")

    /**
     * Int::class.javaPrimitiveType is the primitive int class, so the !! cannot fail. Moshi's
     * built-in adapter for it reads a JSON number such as 42 into a Kotlin Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "questionId")

    override fun fromJson(reader: JsonReader): SendAnswerRequest {
        reader.beginObject()
        var companyId: String? = null
        var questionId: Int? = null
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> companyId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("companyId", "company_id", reader)

                1 -> questionId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("questionId", "question_id", reader)

                2 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
            }
        }
        reader.endObject()
        return SendAnswerRequest(
            companyId = companyId ?: throw Util.missingProperty("companyId", "company_id", reader),
            questionId = questionId ?: throw Util.missingProperty("questionId", "question_id", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
        )
    }

    /**
     * A null value throws at once, so a caller that must write null wraps this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SendAnswerRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_id")
        stringAdapter.toJson(writer, value.companyId)
        writer.name("question_id")
        intAdapter.toJson(writer, value.questionId)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    /**
     * 39 = 21 prefix characters + 17 for SendAnswerRequest + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("SendAnswerRequest").append(')') }
}
