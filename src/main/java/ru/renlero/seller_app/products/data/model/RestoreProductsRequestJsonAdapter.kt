/*
 * Maps RestoreProductsRequest to and from a JSON object whose single key, item_ids, holds an array
 * of strings. Reading ignores any other key and throws if item_ids is absent or null. Writing
 * always produces exactly that one key.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RestoreProductsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RestoreProductsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item_ids")

    /**
     * Built once for the parameterized List<String> type, so Moshi resolves the element adapter
     * for String and each element is read as a JSON string.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, String::class.java), emptySet(), "itemIds")

    override fun fromJson(reader: JsonReader): RestoreProductsRequest {
        var itemIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only a JSON null here is
                // rejected.
                0 -> itemIds = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemIds",
                        "item_ids", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RestoreProductsRequest(
                itemIds = itemIds ?: throw Util.missingProperty("itemIds", "item_ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RestoreProductsRequest?) {
        // Throws for null instead of writing null; wrap with nullSafe to handle nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item_ids")
        listAdapter.toJson(writer, value.itemIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RestoreProductsRequest)"


}
