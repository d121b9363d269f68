/*
 * Reads and writes RestoreProductsRequest as a JSON object whose single required key item_ids
 * holds a list of strings; any other keys are skipped.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RestoreProductsRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<RestoreProductsRequest>() {
    private val `options`: JsonReader.Options = JsonReader.Options.of("item_ids")

    /**
     * The parameterized List<String> type makes Moshi supply a list adapter with string elements.
     */
    private val `itemIdsAdapter`: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "itemIds")

    /**
     * 44 is 21 for the prefix, 22 for RestoreProductsRequest and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("RestoreProductsRequest").append(')') }

    override fun fromJson(reader: JsonReader): RestoreProductsRequest {
        reader.beginObject()
        var itemIds: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    itemIds = itemIdsAdapter.fromJson(reader)
                    // An explicit null fails at once; an absent item_ids is caught below as a
                    // missing property.
                    if (itemIds == null) {
                        throw Util.unexpectedNull("itemIds", "item_ids", reader)
                    }
                }
            }
        }
        reader.endObject()
        // An empty array is accepted and gives an empty list; only an absent or null value is
        // rejected.
        return RestoreProductsRequest(
                itemIds =
                itemIds ?: throw Util.missingProperty("itemIds", "item_ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RestoreProductsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // item_ids is always written, even when the list is empty.
        writer.beginObject()
        writer.name("item_ids")
        itemIdsAdapter.toJson(writer, value.itemIds)

        writer.endObject()
    }
}
