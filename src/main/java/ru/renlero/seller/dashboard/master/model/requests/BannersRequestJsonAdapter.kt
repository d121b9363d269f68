/*
 * Converts BannersRequest to and from a JSON object with one required key, company_id. fromJson
 * walks the object's keys and stores the string found under company_id. It discards every other
 * key and builds the request only after the object closes. toJson writes the same single key back.
 */
package ru.renlero.seller.dashboard.master.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannersRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BannersRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("company_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "companyId")

    override fun fromJson(reader: JsonReader): BannersRequest {
        var companyId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    companyId = stringAdapter.fromJson(reader)
                    if (companyId == null) {
                        throw Util.unexpectedNull("companyId", "company_id", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence is checked only here, after endObject. A missing company_id therefore fails once
        // the whole object has been read, while an explicit null has already failed at its key
        // inside the loop.
        return BannersRequest(companyId = companyId ?: throw Util.missingProperty("companyId", "company_id", reader))
    }

    override fun toJson(writer: JsonWriter, value: BannersRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_id")
        stringAdapter.toJson(writer, value.companyId)
        writer.endObject()
    }

    /**
     * Capacity 36 equals the length of GeneratedJsonAdapter(BannersRequest).
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BannersRequest").append(')')
    }
}
