/*
 * Converts GetExternalPhoneResponse to and from a single-key JSON object with Moshi. fromJson
 * accepts only a non-null phone string and skips every other name. toJson writes phone alone.
 */
package ru.renlero.seller.returns.detail.master.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetExternalPhoneResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetExternalPhoneResponse>() {
    /**
     * The table has one entry, so selectName yields only 0 for phone or -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "phone")

    /**
     * For {"phone":null} the read throws as an unexpected null. For {} the loop ends with the slot
     * unset and missingProperty throws. For {"phone":"1","x":2}, x is skipped.
     */
    override fun fromJson(reader: JsonReader): GetExternalPhoneResponse {
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phone = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("phone", "phone", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetExternalPhoneResponse(
            phone = phone ?: throw missingProperty("phone", "phone", reader)
        )
    }

    /**
     * Passing null throws a NullPointerException instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: GetExternalPhoneResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }

    /**
     * Capacity 46 equals 21 prefix characters, plus 24 for GetExternalPhoneResponse, plus 1
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GetExternalPhoneResponse").append(')')
    }
}
