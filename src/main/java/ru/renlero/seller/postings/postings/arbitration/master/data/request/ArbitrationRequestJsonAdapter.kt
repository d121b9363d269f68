/*
 * Converts ArbitrationRequest to and from a JSON object by hand, using the company_id and
 * posting_number keys and adapters fetched once from the Moshi instance at construction. Reading
 * accepts the keys in any order and skips unknown keys. It fails if either key is null or absent.
 * Writing always emits both keys, company_id first.
 */
package ru.renlero.seller.postings.postings.arbitration.master.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ArbitrationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ArbitrationRequest>() {

    /**
     * Index order sets what selectName returns: company_id gives 0 and posting_number gives 1,
     * which must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("company_id", "posting_number")

    /**
     * The last argument only names the property in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "companyId")

    /**
     * The list type is built with Types, so Moshi resolves element conversion for List<String>
     * instead of a raw List.
     */
    private val listOfStringAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "postingNumberList")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ArbitrationRequest)"
    }

    override fun fromJson(reader: JsonReader): ArbitrationRequest {
        var companyId: String? = null
        var postingNumberList: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once, so an explicit null reports unexpectedNull
                // rather than missingProperty. A repeated key simply reassigns, so its last value
                // wins.
                0 -> companyId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("companyId", "company_id", reader)
                1 -> postingNumberList = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("postingNumberList", "posting_number", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, and that becomes a missing-property error naming
        // both the Kotlin and the JSON name.
        return ArbitrationRequest(
            companyId ?: throw missingProperty("companyId", "company_id", reader),
            postingNumberList ?: throw missingProperty("postingNumberList", "posting_number", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArbitrationRequest?) {
        if (value_ == null) {
            // Null is rejected rather than written as JSON null; wrap this adapter with nullSafe()
            // to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_id")
        stringAdapter.toJson(writer, value_.companyId)
        writer.name("posting_number")
        listOfStringAdapter.toJson(writer, value_.postingNumberList)
        writer.endObject()
    }
}
