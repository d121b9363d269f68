/*
 * Moshi adapter for CarriagePostingListRequest that maps each field to its snake_case key in both
 * directions. fromJson scans the object once and skips unknown keys, then builds the request in
 * one constructor call. Both ids must be present and non-null, while status becomes null whether
 * it is absent or given as null. No parameter has a default, so this adapter needs no mask and no
 * reflective constructor.
 */
package ru.renlero.seller.postings.carriages.common.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CarriagePostingListRequestJsonAdapter(
        moshi: Moshi,
): JsonAdapter<CarriagePostingListRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "carriage_id", "company_id", "status")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "actId")
    /**
     * Built from a parameterized List<String> type so that Moshi resolves an adapter for the
     * list's elements.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "status")

    override fun fromJson(reader: JsonReader): CarriagePostingListRequest {
        var actId: String? = null
        var companyId: String? = null
        var status: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed along with its value so that the loop can move on
                    // to the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    actId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actId",
                            "carriage_id", reader)
                }
                1 -> {
                    companyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "companyId", "company_id", reader)
                }
                2 -> {
                    status = nullableListOfStringAdapter.fromJson(reader)
                }
                else -> {}
            }
        }
        reader.endObject()

        // A missing id throws missingProperty here; an explicit null id has already thrown
        // unexpectedNull inside the loop.
        return CarriagePostingListRequest(
                actId = actId ?: throw Util.missingProperty("actId", "carriage_id", reader),
                companyId = companyId ?: throw Util.missingProperty("companyId", "company_id", reader),
                status = status)
    }

    override fun toJson(writer: JsonWriter, value: CarriagePostingListRequest?) {
        // Only non-null values can be written; to write a null request, the adapter must be
        // wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carriage_id")
        stringAdapter.toJson(writer, value.actId)
        writer.name("company_id")
        stringAdapter.toJson(writer, value.companyId)
        writer.name("status")
        nullableListOfStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("CarriagePostingListRequest").append(')')
    }
}
