/*
 * Converts PostingListRequest to and from a JSON object using Moshi's streaming reader and writer.
 * The constructor gets one delegate adapter for each distinct property type from the given Moshi.
 * The options table fixes the indices that fromJson branches on. fromJson collects keys in any
 * order into nullable locals, skips unknown keys, and builds the object only after the closing
 * brace. toJson writes every key in a fixed order.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDate
import com.squareup.moshi.internal.Util
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingStatusDTO

public class PostingListRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostingListRequest>() {
    /**
     * selectName in fromJson returns an index into this list: 0 is cursor and 7 is warehouse_ids.
     * Reordering or inserting a name shifts the meaning of the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cursor", "date_from", "date_to",
        "delivery_method_id", "limit", "search", "status_alias", "warehouse_ids")

    /**
     * Shared by cursor, delivery_method_id and search, which are all nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cursor")

    /**
     * Used for both date_from and date_to. The Moshi instance must have a LocalDate adapter
     * registered because Moshi core has none, otherwise constructing this class fails.
     */
    private val localDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java,
        emptySet(), "dateFrom")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "limit")

    private val postingStatusListAdapter: JsonAdapter<List<PostingStatusDTO>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        PostingStatusDTO::class.java), emptySet(), "postingStatusAliases")

    /**
     * warehouse_ids is nullable, unlike status_alias, so a null result for it is kept rather than
     * rejected.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(),
        "warehouseIds")

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PostingListRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): PostingListRequest {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var cursor: String? = null
        var dateFrom: LocalDate? = null
        var dateTo: LocalDate? = null
        var deliveryMethodId: String? = null
        // Held as Int? so that an absent limit can be told apart from a real 0 when the object is
        // built.
        var limit: Int? = null
        var search: String? = null
        var postingStatusAliases: List<PostingStatusDTO>? = null
        var warehouseIds: List<String>? = null
        // Keys may arrive in any order. A key repeated in the input overwrites the earlier value.
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> cursor = stringAdapter.fromJson(_reader)
                1 -> dateFrom = localDateAdapter.fromJson(_reader)
                2 -> dateTo = localDateAdapter.fromJson(_reader)
                3 -> deliveryMethodId = stringAdapter.fromJson(_reader)
                // An explicit JSON null for limit is rejected here, before the check for a missing
                // key runs.
                4 -> limit =
                    intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("limit", "limit", _reader)
                5 -> search = stringAdapter.fromJson(_reader)
                6 -> postingStatusAliases = postingStatusListAdapter.fromJson(_reader)
                    ?: throw Util.unexpectedNull(
                        "postingStatusAliases",
                        "status_alias",
                        _reader
                    )
                // A JSON null and an absent key both leave warehouseIds null, so the two cases
                // look the same afterwards.
                7 -> warehouseIds = stringListAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Required values are checked only after the whole object is read. For {"limit": 20} with
        // no status_alias, the loop ends normally and the missing-property error is thrown here.
        return PostingListRequest(
            cursor = cursor,
            dateFrom = dateFrom,
            dateTo = dateTo,
            deliveryMethodId = deliveryMethodId,
            limit = limit
                ?: throw Util.missingProperty("limit", "limit", _reader),
            search = search,
            postingStatusAliases = postingStatusAliases
                ?: throw Util.missingProperty("postingStatusAliases", "status_alias", _reader),
            warehouseIds = warehouseIds
        )
    }

    /**
     * Writes all eight keys in one order. Whether a null cursor or date is written as null or
     * dropped depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: PostingListRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cursor")
        stringAdapter.toJson(writer, value_.cursor)
        writer.name("date_from")
        localDateAdapter.toJson(writer, value_.dateFrom)
        writer.name("date_to")
        localDateAdapter.toJson(writer, value_.dateTo)
        writer.name("delivery_method_id")
        stringAdapter.toJson(writer, value_.deliveryMethodId)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("search")
        stringAdapter.toJson(writer, value_.search)
        writer.name("status_alias")
        postingStatusListAdapter.toJson(writer, value_.postingStatusAliases)
        writer.name("warehouse_ids")
        stringListAdapter.toJson(writer, value_.warehouseIds)
        writer.endObject()
    }
}
