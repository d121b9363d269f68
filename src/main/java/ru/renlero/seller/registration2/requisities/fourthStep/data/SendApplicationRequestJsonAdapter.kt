/*
 * Maps SendApplicationRequest to and from a JSON object with a single company_id string. The
 * snake_case key appears in options and in writer.name, while the Kotlin side uses companyId.
 * Renaming the key therefore means changing the annotation in SendApplicationRequest and both
 * spots here. Unknown keys are skipped, and a null or missing company_id throws.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * {@code non-null} [JsonAdapter] for [SendApplicationRequest].
 */
public class SendApplicationRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<SendApplicationRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("company_id")


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "companyId")


    override fun toString(): String = "GeneratedJsonAdapter(SendApplicationRequest)"


    override fun fromJson(reader: JsonReader): SendApplicationRequest {
        var companyId: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Index 0 is company_id. Any other key, including a camelCase companyId, returns -1
            // and is dropped without error.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    companyId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("companyId", "company_id", reader)
                }
            }
        }

        reader.endObject()

        return SendApplicationRequest(
                companyId = companyId ?: throw Util.missingProperty("companyId", "company_id", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: SendApplicationRequest?) {
        // Null is rejected rather than written as JSON null. Callers that need null output wrap
        // the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("company_id")
        stringAdapter.toJson(writer, value.companyId)
        writer.endObject()
    }
}
