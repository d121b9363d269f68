/*
 * Reads and writes CommonCarriageRequest as a JSON object with carriage_id and company_id keys.
 * Both values go through one String adapter from Moshi. fromJson takes the keys in any order and
 * skips unrecognized ones, and once the object ends it throws if either key is absent or null.
 * toJson always emits carriage_id before company_id.
 */
package ru.renlero.seller.postings.carriages.detail.common.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CommonCarriageRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommonCarriageRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("carriage_id",
            "company_id")

    /**
     * Both fields are strings, so this one adapter serves both.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "carriageId")

    override fun toString(): String = "GeneratedJsonAdapter(CommonCarriageRequest)"

    override fun fromJson(reader: JsonReader): CommonCarriageRequest {
        reader.beginObject()
        var carriageId: String? = null
        var companyId: String? = null
        while (reader.hasNext()) {
            // For {"company_id":"7","extra":1,"carriage_id":"3"}, extra is skipped and the result
            // has carriageId "3" and companyId "7".
            when (reader.selectName(options)) {
                0 -> carriageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carriageId",
                        "carriage_id", reader)
                1 -> companyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyId",
                        "company_id", reader)
                -1 -> {
                    // Неизвестное имя, пропустить значение и продолжить
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Because the object is closed before the checks below, a missing key is reported only
        // after the whole object has been consumed.
        reader.endObject()
        return CommonCarriageRequest(
        carriageId = carriageId ?: throw Util.missingProperty("carriageId",
                "carriage_id", reader),
        companyId = companyId ?: throw Util.missingProperty("companyId",
                "company_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommonCarriageRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carriage_id")
        stringAdapter.toJson(writer, value_.carriageId)
        writer.name("company_id")
        stringAdapter.toJson(writer, value_.companyId)
        writer.endObject()
    }
}
