/*
 * Moshi adapter that reads and writes BannersRequest as a one-key JSON object, delegating the
 * string value to a String adapter obtained from Moshi.
 */
package ru.renlero.seller_app.dashboard.master.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannersRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BannersRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("company_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "companyId")

    override fun fromJson(reader: JsonReader): BannersRequest {
        reader.beginObject()
        var companyId1: String? = null
        while (reader.hasNext()) {
            // selectName gives 0 for company_id and -1 for any other key. Unknown keys are skipped
            // as name then value, and a repeated company_id keeps its last value.
            when (reader.selectName(options)) {
                0 -> companyId1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "companyId",
                    "company_id",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null fails at once with unexpectedNull, while a key that never appeared
        // fails only here, after the whole object is consumed, via missingProperty.
        return BannersRequest(
            companyId = companyId1 ?: throw Util.missingProperty(
                "companyId",
                "company_id",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: BannersRequest?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("company_id")
        stringAdapter.toJson(writer, value_.companyId)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length: 21 characters for "GeneratedJsonAdapter(", 14 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BannersRequest").append(')')
    }
}
