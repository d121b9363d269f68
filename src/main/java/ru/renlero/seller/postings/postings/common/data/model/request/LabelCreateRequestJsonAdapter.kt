/*
 * Converts LabelCreateRequest to and from a JSON object with the keys company_id and
 * posting_number. Each field's value goes through a Moshi adapter that is fetched once, at
 * construction. fromJson walks the keys in any order and fills nullable locals. Only after the
 * object closes does it check that both keys were seen before it builds the request. toJson writes
 * both keys in a fixed order.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LabelCreateRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LabelCreateRequest>() {
    /**
     * selectName returns positions in this list: 0 for company_id and 1 for posting_number. The
     * when branches in fromJson depend on that order, so reordering one side without the other
     * swaps the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("company_id", "posting_number")

    private val companyIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "companyId")

    /**
     * posting_number is read and written as a JSON array of strings, such as ["A-1","A-2"], not as
     * a single string.
     */
    private val postingNumberListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "postingNumberList"
    )

    override fun fromJson(reader: JsonReader): LabelCreateRequest? {
        var companyId: String? = null

        var postingNumberList: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                    // An unknown key such as "extra": {...} is dropped together with its whole
                    // value, so additional fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    companyId = companyIdAdapter.fromJson(reader)
                    // An explicit null is rejected at once. If a key appears twice, the later
                    // value simply overwrites the earlier one.
                    if (companyId == null) {
                        throw unexpectedNull("companyId", "company_id", reader)
                    }
                    continue
                }

                1 -> {
                    postingNumberList = postingNumberListAdapter.fromJson(reader)
                    if (postingNumberList == null) {
                        throw unexpectedNull("postingNumberList", "posting_number", reader)
                    }
                    continue
                }
            }
        }

        reader.endObject()
        // Absence is checked only after endObject. For {"company_id":"7"} the loop ends normally,
        // and the second check then reports posting_number as missing.
        if (companyId == null) {
            throw missingProperty("companyId", "company_id", reader)
        }
        if (postingNumberList == null) {
            throw missingProperty("postingNumberList", "posting_number", reader)
        }
        return LabelCreateRequest(
            companyId = companyId,
            postingNumberList = postingNumberList
        )
    }

    override fun toJson(writer: JsonWriter, value_: LabelCreateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            this.name("company_id")
            companyIdAdapter.toJson(writer, value_.companyId)
            this.name("posting_number")
            postingNumberListAdapter.toJson(writer, value_.postingNumberList)

            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(LabelCreateRequest)"
}
