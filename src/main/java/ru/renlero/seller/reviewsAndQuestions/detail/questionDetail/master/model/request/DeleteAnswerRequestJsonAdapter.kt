/*
 * Reads and writes DeleteAnswerRequest as JSON with Moshi. fromJson collects answer_id and
 * company_id into nullable locals while walking the object. It then requires both once the object
 * closes. toJson writes the two keys in a fixed order.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteAnswerRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteAnswerRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("answer_id",
            "company_id")

    /**
     * One String adapter serves both fields, since both keys hold non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "answerId")

    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("DeleteAnswerRequest").append(')') }

    public override fun fromJson(reader: JsonReader): DeleteAnswerRequest {
        var answerId: String? = null
        var companyId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either field throws unexpectedNull right away, naming both the
                // property and the JSON key.
                0 -> answerId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("answerId", "answer_id", reader)
                1 -> companyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyId",
                        "company_id", reader)
                else -> continue
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty throws. For
        // example, {"answer_id":"5"} fails on company_id.
        return DeleteAnswerRequest(
            answerId = answerId ?: throw Util.missingProperty("answerId", "answer_id",
                    reader),
            companyId = companyId ?: throw Util.missingProperty("companyId", "company_id", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DeleteAnswerRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answer_id")
        stringAdapter.toJson(writer, value_.answerId)
        writer.name("company_id")
        stringAdapter.toJson(writer, value_.companyId)
        writer.endObject()
    }
}
