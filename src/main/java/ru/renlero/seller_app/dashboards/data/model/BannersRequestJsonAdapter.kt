/*
 * Converts BannersRequest to and from a one-key JSON object. It skips unknown keys when reading
 * and fails if company_id is absent or null.
 */
package ru.renlero.seller_app.dashboards.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BannersRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BannersRequest?>() {
    /**
     * selectName returns 0 for company_id and -1 for any other key.
     */
    val options: JsonReader.Options = JsonReader.Options.of("company_id")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "companyId")

    override fun fromJson(reader: JsonReader): BannersRequest {
        reader.beginObject()
        var companyId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated company_id keeps its last value.
                    companyId = stringAdapter.fromJson(reader)
                    if (companyId == null) {
                        throw Util.unexpectedNull(
                                "companyId", "company_id", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the object closes, unlike an explicit null, which fails
        // inside the loop.
        if (companyId == null) {
            throw Util.missingProperty("companyId", "company_id", reader)
        }
        return BannersRequest(
                companyId = companyId
        )
    }

    override fun toJson(writer: JsonWriter, bannersRequest: BannersRequest?) {
        // Null requests are rejected rather than written; wrapping the adapter with nullSafe() is
        // how a null becomes JSON null.
        if (bannersRequest == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values." + "")


        }
        writer.beginObject()
        writer.name("company_id")
        stringAdapter.toJson(writer, bannersRequest.companyId)
        writer.endObject()
    }

    /**
     * The label is fixed and does not include the request's fields.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "BannersRequest" + ")"
    }
}
