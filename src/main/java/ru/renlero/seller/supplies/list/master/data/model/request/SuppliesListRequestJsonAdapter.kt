/*
 * Converts SuppliesListRequest to and from a JSON object with Moshi, passing each field to an
 * adapter resolved once from the given Moshi instance. fromJson reads keys in any order and keeps
 * each recognised value in a nullable local. It builds the request only after the object is
 * closed. toJson writes all four keys in a fixed order and refuses a null value.
 */
package ru.renlero.seller.supplies.list.master.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.seller.supplies.common.data.dto.SuppliesStateDTO

public class SuppliesListRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SuppliesListRequest>() {
    /**
     * The indexes of these names must match the when branches in fromJson: 0 last_id, 1
     * page_number, 2 page_size, 3 states.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("last_id", "page_number",
            "page_size", "states")

    private val lastIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "lastId")

    /**
     * This one Int adapter is shared by page_number and page_size.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "pageNumber")

    /**
     * The element type comes from a List<SuppliesStateDTO> built by Types, so each state is
     * decoded by whatever adapter Moshi holds for SuppliesStateDTO.
     */
    private val statesAdapter: JsonAdapter<List<SuppliesStateDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SuppliesStateDTO::class.java),
            emptySet(), "states")

    public override fun fromJson(reader: JsonReader): SuppliesListRequest {
        var lastId: String? = null
        var pageNumber: Int? = null
        var pageSize: Int? = null
        var states: List<SuppliesStateDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a known key, or -1. A repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here; a key that is absent is caught only after the
                // loop.
                0 -> lastId = lastIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastId", "last_id",
                        reader)
                1 -> pageNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNumber",
                        "page_number", reader)
                2 -> pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "page_size",
                        reader)
                3 -> states = statesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("states", "states",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped, so the reader lands on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here. For example, {"last_id":"a","page_number":1} fails
        // on pageSize.
        return SuppliesListRequest(
            lastId = lastId ?: throw Util.missingProperty("lastId", "last_id", reader),
            pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "page_number", reader),
            pageSize = pageSize ?: throw Util.missingProperty("pageSize", "page_size", reader),
            states = states ?: throw Util.missingProperty("states", "states", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: SuppliesListRequest?) {
        if (value == null) {
            // Only non-null values are written; a nullable field needs the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("last_id")
        lastIdAdapter.toJson(writer, value.lastId)
        writer.name("page_number")
        intAdapter.toJson(writer, value.pageNumber)
        writer.name("page_size")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("states")
        statesAdapter.toJson(writer, value.states)
        writer.endObject()
    }

    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("SuppliesListRequest").append(')')
    }
}
