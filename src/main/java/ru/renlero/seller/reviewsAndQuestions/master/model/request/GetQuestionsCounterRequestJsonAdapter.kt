/*
 * Reads and writes GetQuestionsCounterRequest as a one-key JSON object, using a String adapter
 * from the supplied Moshi. fromJson skips unknown keys, keeps the last "company_id" value, and
 * fails if that value was null or absent. toJson writes that single key.
 */
package ru.renlero.seller.reviewsAndQuestions.master.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetQuestionsCounterRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetQuestionsCounterRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("company_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "companyId")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): GetQuestionsCounterRequest? {
        reader.beginObject()
        var companyId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for company_id fails at once, and the error names both the property
                // and the JSON key.
                0 -> companyId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "companyId",
                    "company_id",
                    reader
                )
            }
        }
        reader.endObject()
        // For an empty object {}, companyId stays null and missingProperty is thrown.
        return GetQuestionsCounterRequest(
            companyId = companyId ?: throw missingProperty("companyId", "company_id", reader)
        )
    }

    /**
     * A null argument throws NullPointerException instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: GetQuestionsCounterRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("company_id")
        stringAdapter.toJson(writer, value_.companyId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetQuestionsCounterRequest)"
    }
}
