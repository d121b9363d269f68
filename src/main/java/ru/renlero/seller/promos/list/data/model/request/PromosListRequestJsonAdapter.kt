/*
 * Converts PromosListRequest to and from JSON. All three properties are required and non-null.
 * fromJson throws as soon as a key holds a JSON null, and throws after the object closes if a key
 * never appeared. No defaults or reflective constructor are involved.
 */
package ru.renlero.seller.promos.list.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class PromosListRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromosListRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("filter", "page", "limit")

    /**
     * Uses whatever adapter the Moshi instance resolves for PromosFilterDTO.
     */
    private val filterAdapter: JsonAdapter<PromosFilterDTO> = moshi.adapter(PromosFilterDTO::class.java,
        emptySet(), "filter")

    /**
     * Shared by page and limit, which are both plain ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

    public override fun fromJson(reader: JsonReader): PromosListRequest {
        reader.beginObject()
        var filter: PromosFilterDTO? = null
        var page: Int? = null
        var limit: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Thrown at once on an explicit JSON null, naming both the Kotlin property and
                    // the JSON key.
                    filter = filterAdapter.fromJson(reader) ?: throw unexpectedNull("filter", "filter", reader)
                }
                1 -> {
                    page = intAdapter.fromJson(reader) ?: throw unexpectedNull("page", "page", reader)
                }
                2 -> {
                    limit = intAdapter.fromJson(reader) ?: throw unexpectedNull("limit", "limit", reader)
                }
                -1 -> {
                    // Unrecognised keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence can only be known once the whole object is read. For example,
        // {"page":1,"limit":20} throws missingProperty for filter here.
        return PromosListRequest(
            filter = filter ?: throw missingProperty("filter", "filter", reader),
            page = page ?: throw missingProperty("page", "page", reader),
            limit = limit ?: throw missingProperty("limit", "limit", reader)
        )
    }

    /**
     * Writes keys in the order filter, page, limit; a null request is rejected with the message
     * below.
     */
    public override fun toJson(writer: JsonWriter, value_: PromosListRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter")
        filterAdapter.toJson(writer, value_.filter)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(PromosListRequest)"
}
