/*
 * Converts ProxyPhoneNumberRequest to and from a JSON object keyed company_id and posting_number,
 * with one String adapter shared by both fields. fromJson collects the fields in any order into
 * nullable locals and builds the object only after the whole JSON object is read. toJson always
 * writes both keys in the same fixed order.
 */
package ru.renlero.seller.postings.postings.detail.master.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@OptIn(ExperimentalStdlibApi::class)
public class ProxyPhoneNumberRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProxyPhoneNumberRequest>() {
    /**
     * The key order here sets the indices that selectName returns: 0 for company_id and 1 for
     * posting_number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("company_id", "posting_number")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "companyId")

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ProxyPhoneNumberRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): ProxyPhoneNumberRequest {
        var companyId: String? = null
        var postingNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails at once. A repeated key overwrites
                // the value read before it.
                0 -> companyId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("companyId",
                    "company_id", reader)
                1 -> postingNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("postingNumber",
                    "posting_number", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next key, so
                    // unknown fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are caught here, after endObject. An empty object {} therefore fails on
        // companyId first.
        return ProxyPhoneNumberRequest(
            companyId = companyId ?: throw missingProperty("companyId", "company_id", reader),
            postingNumber = postingNumber ?: throw missingProperty("postingNumber", "posting_number",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ProxyPhoneNumberRequest?) {
        if (value == null) {
            // A null value is rejected instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_id")
        stringAdapter.toJson(writer, value.companyId)
        writer.name("posting_number")
        stringAdapter.toJson(writer, value.postingNumber)
        writer.endObject()
    }
}
