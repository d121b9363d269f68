/*
 * Converts IssueChatRequest to and from JSON under company_id and source. fromJson reads the keys
 * in any order into nullable locals, skips unknown keys and builds the object after the closing
 * brace; toJson writes both keys, company_id first. One string adapter, resolved once from the
 * given Moshi, serves both fields.
 */
package ru.renlero.seller.messenger.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class IssueChatRequestJsonAdapter(moshi: Moshi) : JsonAdapter<IssueChatRequest>() {
    private val options = JsonReader.Options.of("company_id", "source")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "companyId")

    override fun toString() = "GeneratedJsonAdapter(IssueChatRequest)"

    override fun fromJson(reader: JsonReader): IssueChatRequest {
        var companyId: String? = null
        var source: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with JSON null fails here with unexpectedNull rather than later as
                // missing.
                0 -> companyId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "companyId", "company_id", reader
                )

                1 -> source = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "source", "source", reader
                )

                -1 -> {
                    // Unknown keys are dropped with their values; for example,
                    // {"company_id":"5","source":"app","x":[1]} reads as company 5 and source app.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required: {"company_id":"5"} alone throws missingProperty for source.
        return IssueChatRequest(
            companyId = companyId ?: throw missingProperty(
                "companyId", "company_id", reader
            ), source = source ?: throw missingProperty("source", "source", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IssueChatRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_id")
        stringAdapter.toJson(writer, value_.companyId)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.endObject()
    }
}
