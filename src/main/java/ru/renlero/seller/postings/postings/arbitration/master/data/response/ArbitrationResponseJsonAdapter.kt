/*
 * Converts ArbitrationResponse to and from a JSON object with the keys posting_number, result and
 * error. Reading walks the object's keys in any order, fills nullable locals and skips unknown
 * keys. It builds the response only after endObject and throws if any value is null or absent.
 * Writing emits all three keys in a fixed order. Both directions share one String adapter and one
 * Boolean adapter, taken from Moshi at construction.
 */
package ru.renlero.seller.postings.postings.arbitration.master.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ArbitrationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArbitrationResponse>() {

    /**
     * selectName returns 0, 1 or 2 following this order, which the when branches in fromJson rely
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("posting_number", "result", "error")

    /**
     * This single String adapter reads and writes both postingNumber and error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "postingNumber")
    /**
     * In Kotlin, Boolean::class.java is the primitive boolean class.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "result")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ArbitrationResponse)"
    }

    override fun fromJson(reader: JsonReader): ArbitrationResponse {
        var postingNumber: String? = null
        var result: Boolean? = null
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws unexpectedNull here. A repeated key reassigns, so its last
                // value wins.
                0 -> postingNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("postingNumber", "posting_number", reader)
                1 -> result = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("result", "result", reader)
                // An empty error string still passes, since only null is rejected.
                2 -> error = stringAdapter.fromJson(reader) ?: throw unexpectedNull("error", "error", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null, which turns into a missing-property error.
        return ArbitrationResponse(
            postingNumber ?: throw missingProperty("postingNumber", "posting_number", reader),
            result ?: throw missingProperty("result", "result", reader),
            error ?: throw missingProperty("error", "error", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArbitrationResponse?) {
        if (value_ == null) {
            // Null is rejected rather than written; wrap this adapter with nullSafe() to emit JSON
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written as posting_number, result, error, whatever order they arrived in.
        writer.beginObject()
        writer.name("posting_number")
        stringAdapter.toJson(writer, value_.postingNumber)
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
