/*
 * Converts ProxyPhoneNumberResponse to and from a JSON object keyed phone_number and is_proxy,
 * with one String adapter and one Boolean adapter. fromJson collects the two fields in any order
 * into nullable locals and builds the object only after the JSON object is closed. toJson writes
 * phone_number and then is_proxy.
 */
package ru.renlero.seller.postings.postings.detail.master.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@OptIn(ExperimentalStdlibApi::class)
public class ProxyPhoneNumberResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProxyPhoneNumberResponse>() {
    /**
     * The key order sets the selectName indices: 0 is phone_number and 1 is is_proxy.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone_number", "is_proxy")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "phone")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isProxy")

    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ProxyPhoneNumberResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): ProxyPhoneNumberResponse {
        var phone: String? = null
        var isProxy: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phone = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phone",
                    "phone_number", reader)
                // A JSON null for is_proxy throws here rather than becoming false. A repeated key
                // overwrites the earlier value.
                1 -> isProxy = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isProxy",
                    "is_proxy", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value of an unknown key are consumed, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys throw missingProperty, with phone checked before isProxy. An object that
        // holds only is_proxy fails on phone.
        return ProxyPhoneNumberResponse(
            phone = phone ?: throw missingProperty("phone", "phone_number", reader),
            isProxy = isProxy ?: throw missingProperty("isProxy", "is_proxy", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ProxyPhoneNumberResponse?) {
        if (value == null) {
            // A null response object is rejected rather than serialized.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone_number")
        stringAdapter.toJson(writer, value.phone)
        writer.name("is_proxy")
        booleanAdapter.toJson(writer, value.isProxy)
        writer.endObject()
    }
}
