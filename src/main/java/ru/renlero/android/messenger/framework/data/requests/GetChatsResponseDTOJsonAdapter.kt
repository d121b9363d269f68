/*
 * Reads the answer to a chat-list request into a [GetChatsResponseDTO]. Nothing is required and
 * nothing has a default: any key that is absent or null leaves its field null, so callers must
 * handle each case. Items are decoded one by one by Moshi's adapter for [ItemDTO], and the same
 * item type fills absoluteItems. The five values are passed to the constructor by position after
 * the loop.
 */
package ru.renlero.android.messenger.framework.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.renlero.android.messenger.framework.data.remote.models.items.ItemDTO

/**
 * Moshi adapter for [GetChatsResponseDTO]; every field may be absent or null.
 */
class GetChatsResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetChatsResponseDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("items", "hasItemsAfter", "absoluteItems", "lastUnreadChatId", "firstPageInfo")

    private val itemsAdapter: JsonAdapter<List<ItemDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ItemDTO::class.java), emptySet(), "items")

    /**
     * The boxed Boolean type makes the adapter yield null for a JSON null instead of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasItemsAfter")

    /**
     * JSON object keys are text, and Moshi's map adapter turns each one into an Int. {"5": {...}}
     * becomes the entry 5 to that item, while a non-numeric key fails the read.
     */
    private val absoluteItemsAdapter: JsonAdapter<Map<Int, ItemDTO>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, Int::class.javaObjectType, ItemDTO::class.java), emptySet(), "absoluteItems")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastUnreadChatId")

    private val firstPageInfoAdapter: JsonAdapter<GetChatsResponseDTO.ChatListFirstPageInfoDTO?> =
        moshi.adapter(GetChatsResponseDTO.ChatListFirstPageInfoDTO::class.java, emptySet(), "firstPageInfo")

    override fun fromJson(reader: JsonReader): GetChatsResponseDTO {
        var items: List<ItemDTO>? = null
        var hasItemsAfter: Boolean? = null
        var absoluteItems: Map<Int, ItemDTO>? = null
        var lastUnreadChatId: String? = null
        var firstPageInfo: GetChatsResponseDTO.ChatListFirstPageInfoDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A single bad element in items fails the whole response.
                0 -> items = itemsAdapter.fromJson(reader)
                1 -> hasItemsAfter = booleanAdapter.fromJson(reader)
                2 -> absoluteItems = absoluteItemsAdapter.fromJson(reader)
                3 -> lastUnreadChatId = stringAdapter.fromJson(reader)
                4 -> firstPageInfo = firstPageInfoAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must match the order of the constructor's
        // parameters.
        return GetChatsResponseDTO(items, hasItemsAfter, absoluteItems, lastUnreadChatId, firstPageInfo)
    }

    override fun toJson(writer: JsonWriter, value_: GetChatsResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("hasItemsAfter")
        booleanAdapter.toJson(writer, value_.hasItemsAfter)
        writer.name("absoluteItems")
        // Int keys are written back as JSON names in text form, so 5 becomes "5".
        absoluteItemsAdapter.toJson(writer, value_.absoluteItems)
        writer.name("lastUnreadChatId")
        stringAdapter.toJson(writer, value_.lastUnreadChatId)
        writer.name("firstPageInfo")
        firstPageInfoAdapter.toJson(writer, value_.firstPageInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetChatsResponseDTO)"
}
