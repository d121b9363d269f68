/*
 * Converts PromosListRequest to and from a JSON object with filter, page and limit keys. Reading
 * hands the nested filter object to the PromosFilterDTO adapter obtained from Moshi and reads both
 * numbers with one Int adapter. Every key is required and must be non-null. Writing opens the
 * object and writes the filter, then hands the page and limit values to the bi helpers.
 */
package ru.renlero.seller_app.promos.data.model.request

import bi.IntFieldWriter
import bi.IntValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Generated Moshi adapter for [PromosListRequest].
 */
class PromosListRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromosListRequest>() {
    /**
     * selectName returns the index in this list, matching the 0, 1 and 2 branches of fromJson.
     */
    private val options =
        JsonReader.Options.of(
            "filter",
            "page",
            "limit",
        )
    private val filterAdapter = moshi.adapter<PromosFilterDTO>(PromosFilterDTO::class.java, emptySet(), "filter")
    /**
     * Looked up with the primitive int class and shared by page and limit.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "page")

    override fun toString(): String = "GeneratedJsonAdapter(PromosListRequest)"

    override fun fromJson(reader: JsonReader): PromosListRequest {
        var filter: PromosFilterDTO? = null
        var page: Int? = null
        var limit: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull; a repeated key
                // overwrites the earlier value.
                0 -> filter = filterAdapter.fromJson(reader) ?: throw unexpectedNull("filter", "filter", reader)
                1 -> page = intAdapter.fromJson(reader) ?: throw unexpectedNull("page", "page", reader)
                2 -> limit = intAdapter.fromJson(reader) ?: throw unexpectedNull("limit", "limit", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and fails with missingProperty; for
        // example, {"filter":{"isParticipated":true},"page":1} throws for limit.
        return PromosListRequest(
            filter ?: throw missingProperty("filter", "filter", reader),
            page ?: throw missingProperty("page", "page", reader),
            limit ?: throw missingProperty("limit", "limit", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PromosListRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("filter")
        filterAdapter.toJson(writer, value.filter)

        writer.name("page")
        // The helpers also write the "limit" name and close the object.
        IntFieldWriter.write(value.page, intAdapter, writer, "limit")
        IntValueWriter.write(value.limit, intAdapter, writer)
    }
}
