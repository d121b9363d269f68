/*
 * Reads and writes PostingsRequest as a flat JSON object, one key per constructor property.
 * fromJson matches each key against options by index and decodes its value into a nullable local.
 * It builds the request only after endObject, so keys may come in any order and unknown ones are
 * skipped. Required fields are checked twice: an explicit null fails at once, and an absent key
 * fails at construction.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.time.LocalDate

import com.squareup.moshi.internal.Util

import ru.renlero.seller_app.common.data.model.WarehouseType

class PostingsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PostingsRequest>() {
    /**
     * Index order must match the when branches in fromJson (0 is page, 4 is status_alias, 7 is
     * warehouse_ids); reordering this list without renumbering them routes values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page",
            "limit", "warehouse", "search", "status_alias", "date_from", "date_to",
            "warehouse_ids")

    /**
     * One Int adapter serves both page and limit; the name argument only labels the field in
     * lookup errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

    private val warehouseTypeAdapter: JsonAdapter<WarehouseType> =
            moshi.adapter(WarehouseType::class.java, emptySet(), "warehouse")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "search")

    private val statusListAdapter: JsonAdapter<List<Posting.Status>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Posting.Status::class.java), emptySet(), "status")

    /**
     * Shared by date_from and date_to; the date text format is whatever the LocalDate adapter on
     * this Moshi instance uses.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> =
            moshi.adapter(LocalDate::class.java, emptySet(), "periodFrom")

    private val warehouseIdsAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "warehouseIds")

    override fun fromJson(reader: JsonReader): PostingsRequest {
        reader.beginObject()

        var page: Int? = null
        var limit: Int? = null
        var warehouse: WarehouseType? = null
        var search: String? = null
        var status: List<Posting.Status>? = null
        var periodFrom: LocalDate? = null
        var periodTo: LocalDate? = null
        var warehouseIds: List<String>? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value: {"page":1,"page":2} yields page 2.
            when (reader.selectName(options)) {
                0 -> page = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("page",
                                "page", reader)
                1 -> limit = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("limit",
                                "limit", reader)
                2 -> warehouse = warehouseTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("warehouse",
                                "warehouse", reader)
                // search has no null check, so an absent key leaves it null.
                3 -> search = stringAdapter.fromJson(reader)
                4 -> status = statusListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status_alias", reader)
                // The dates and warehouse_ids are optional, so a missing key leaves them null in
                // the result.
                5 -> periodFrom = localDateAdapter.fromJson(reader)
                6 -> periodTo = localDateAdapter.fromJson(reader)
                7 -> warehouseIds = warehouseIdsAdapter.fromJson(reader)
                -1 -> {
                    // selectName gave -1 for an unknown key; its name and whole value, nested
                    // arrays or objects included, are skipped so the loop stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks run only once the object is fully read: an object lacking limit fails
        // with missingProperty for limit even if every other key was valid.
        return PostingsRequest(
            page = page ?: throw Util.missingProperty("page", "page", reader),
            limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
            warehouse = warehouse ?: throw Util.missingProperty("warehouse", "warehouse", reader),
            search = search,
            status = status
                    ?: throw Util.missingProperty("status", "status_alias", reader),
            periodFrom = periodFrom,
            periodTo = periodTo,
            warehouseIds = warehouseIds
        )
    }

    /**
     * Key spelling here must stay equal to the options list so that output can be read back by
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, value: PostingsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.name("warehouse")
        warehouseTypeAdapter.toJson(writer, value.warehouse)
        writer.name("search")
        stringAdapter.toJson(writer, value.search)
        writer.name("status_alias")
        statusListAdapter.toJson(writer, value.status)
        writer.name("date_from")
        localDateAdapter.toJson(writer, value.periodFrom)
        writer.name("date_to")
        localDateAdapter.toJson(writer, value.periodTo)
        writer.name("warehouse_ids")
        warehouseIdsAdapter.toJson(writer, value.warehouseIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PostingsRequest)"
}
