/*
 * Moshi adapter for ArchiveProductsRequest. It reads the single item_ids key into a List<String>
 * through a parameterized list adapter and writes the list back under the same key. Any other key
 * is skipped.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArchiveProductsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ArchiveProductsRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("item_ids")

    /**
     * Built with Types.newParameterizedType so that Moshi resolves an adapter for a List of String
     * rather than a raw List.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "itemIds")

    override fun toString(): String = "GeneratedJsonAdapter(ArchiveProductsRequest)"

    override fun fromJson(reader: JsonReader): ArchiveProductsRequest {
        var itemIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    itemIds = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("itemIds", "item_ids", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null item_ids throws unexpectedNull while reading, and an absent key throws
        // missingProperty here. An empty array [] passes and gives an empty list.
        return ArchiveProductsRequest(
            itemIds = itemIds ?: throw Util.missingProperty("itemIds", "item_ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ArchiveProductsRequest?) {
        // A null input is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item_ids")
        listOfStringAdapter.toJson(writer, value.itemIds)
        writer.endObject()
    }
}
