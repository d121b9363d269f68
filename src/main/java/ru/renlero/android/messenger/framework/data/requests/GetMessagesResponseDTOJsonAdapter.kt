/*
 * Holds two adapters. One reads a chat's page of messages into a [GetMessagesResponseDTO]; the
 * other reads that page's nested first-page info. The page adapter hands the firstPageInfo object
 * to whatever adapter Moshi supplies for FirstPageInfoDTO, and every item in either object goes to
 * Moshi's ItemDTO adapter. On the page nothing is required and nothing has a default. The
 * first-page info, by contrast, fills in pinned and unreadCount when they are absent or null. Both
 * adapters write every key in a fixed order.
 */
package ru.renlero.android.messenger.framework.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.renlero.android.messenger.framework.data.remote.models.items.ItemDTO

/**
 * Moshi adapter for [GetMessagesResponseDTO]; every field may be absent or null.
 */
internal class GetMessagesResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetMessagesResponseDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("items", "hasItemsAfter", "hasItemsBefore", "firstPageInfo")

    private val itemsAdapter: JsonAdapter<List<ItemDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ItemDTO::class.java), emptySet(), "items")

    /**
     * Shared by hasItemsAfter and hasItemsBefore; the boxed type lets a JSON null read as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasItemsAfter")

    private val firstPageInfoAdapter: JsonAdapter<GetMessagesResponseDTO.FirstPageInfoDTO?> =
        moshi.adapter(GetMessagesResponseDTO.FirstPageInfoDTO::class.java, emptySet(), "firstPageInfo")

    override fun fromJson(reader: JsonReader): GetMessagesResponseDTO {
        var items: List<ItemDTO>? = null
        var hasItemsAfter: Boolean? = null
        var hasItemsBefore: Boolean? = null
        var firstPageInfo: GetMessagesResponseDTO.FirstPageInfoDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Absent or null items stay null here, unlike pinned in the first-page info, which
                // becomes an empty list.
                0 -> items = itemsAdapter.fromJson(reader)
                1 -> hasItemsAfter = booleanAdapter.fromJson(reader)
                2 -> hasItemsBefore = booleanAdapter.fromJson(reader)
                3 -> firstPageInfo = firstPageInfoAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Positional arguments: their order must match the order of the constructor's parameters.
        return GetMessagesResponseDTO(items, hasItemsAfter, hasItemsBefore, firstPageInfo)
    }

    override fun toJson(writer: JsonWriter, value_: GetMessagesResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("hasItemsAfter")
        booleanAdapter.toJson(writer, value_.hasItemsAfter)
        writer.name("hasItemsBefore")
        booleanAdapter.toJson(writer, value_.hasItemsBefore)
        writer.name("firstPageInfo")
        firstPageInfoAdapter.toJson(writer, value_.firstPageInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetMessagesResponseDTO)"
}

/**
 * Moshi adapter for [GetMessagesResponseDTO.FirstPageInfoDTO]; pinned and unreadCount default to an
 * empty list and 0.
 */
internal class GetMessagesResponseDTO_FirstPageInfoDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetMessagesResponseDTO.FirstPageInfoDTO>() {
    /**
     * Index 3, unreadCount, has no delegate adapter and is read straight from the reader.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("header", "footer", "pinned", "unreadCount", "emptyState", "snackbar")

    /**
     * One adapter serves the four single-item fields header, footer, emptyState and snackbar; each
     * may be absent or null.
     */
    private val itemAdapter: JsonAdapter<ItemDTO?> = moshi.adapter(ItemDTO::class.java, emptySet(), "header")

    private val itemsAdapter: JsonAdapter<List<ItemDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ItemDTO::class.java), emptySet(), "pinned")

    override fun fromJson(reader: JsonReader): GetMessagesResponseDTO.FirstPageInfoDTO {
        var header: ItemDTO? = null
        var footer: ItemDTO? = null
        var pinned: List<ItemDTO>? = null
        var unreadCount: Int? = null
        var emptyState: ItemDTO? = null
        var snackbar: ItemDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> header = itemAdapter.fromJson(reader)
                1 -> footer = itemAdapter.fromJson(reader)
                2 -> pinned = itemsAdapter.fromJson(reader)
                // Reads the count directly. A JSON null becomes null here and then 0 below, 7
                // stays 7, and a fractional value such as 2.5 fails the read.
                3 -> unreadCount = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextInt()
                4 -> emptyState = itemAdapter.fromJson(reader)
                5 -> snackbar = itemAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Defaults apply to absent and null alike: {} gives pinned = [] and unreadCount = 0, with
        // every single-item field null.
        return GetMessagesResponseDTO.FirstPageInfoDTO(
            header = header,
            footer = footer,
            pinned = pinned ?: listOf(),
            unreadCount = unreadCount ?: 0,
            emptyState = emptyState,
            snackbar = snackbar,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetMessagesResponseDTO.FirstPageInfoDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        // A null item is handed to the nullable adapter, which writes it as null.
        itemAdapter.toJson(writer, value_.header)
        writer.name("footer")
        itemAdapter.toJson(writer, value_.footer)
        writer.name("pinned")
        itemsAdapter.toJson(writer, value_.pinned)
        writer.name("unreadCount")
        // Written straight to the writer, matching the read, which uses no delegate adapter.
        writer.value(value_.unreadCount)
        writer.name("emptyState")
        itemAdapter.toJson(writer, value_.emptyState)
        writer.name("snackbar")
        itemAdapter.toJson(writer, value_.snackbar)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetMessagesResponseDTO.FirstPageInfoDTO)"
}
