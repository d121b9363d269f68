/*
 * Reads and writes ProductResponse as a JSON object with the keys items, last_id and has_next. It
 * uses one delegate adapter per field, built once from the Moshi instance passed in. fromJson
 * collects values into local nullable variables and only builds the object after the whole JSON
 * object is read. This lets a missing key be told apart from a key whose value is JSON null.
 */
package ru.renlero.seller.products.list.productList.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import ru.renlero.seller.products.common.api.data.model.ProductDTO
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

class ProductResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductResponse>() {
    /**
     * The position of each name here is the index that selectName returns below: items is 0,
     * last_id is 1 and has_next is 2. Reordering this list without changing the when branches
     * would put values in the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("items",
        "last_id",
        "has_next")

    /**
     * The SkipBadElements qualifier makes Moshi look up the list adapter registered for that
     * annotation, not the plain List adapter.
     */
    val itemsAdapter: JsonAdapter<List<ProductDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductDTO::class.java),
                    setOf(SkipBadElements()), "items")

    val lastItemIdAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "lastItemId")

    val hasNextAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "hasNext")

    override fun fromJson(reader: JsonReader): ProductResponse {
        var items: List<ProductDTO>? = null
        var lastItemId: String? = null
        var hasNext: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for items is rejected here. A missing items key is only caught
                // after the loop.
                0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
                    reader)
                // last_id may be JSON null or absent; both leave lastItemId null.
                1 -> lastItemId = lastItemIdAdapter.fromJson(reader)
                2 -> hasNext = hasNextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext",
                    "has_next", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields still null at this point were never present, so missingProperty is
        // thrown for them.
        reader.endObject()
        return ProductResponse(
                items = items ?: throw Util.missingProperty("items", "items", reader),
                lastItemId = lastItemId,
                hasNext = hasNext ?: throw Util.missingProperty("hasNext", "has_next", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductResponse?) {
        // Null is rejected, and the message points to nullSafe() for callers that need to write
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("last_id")
        lastItemIdAdapter.toJson(writer, value.lastItemId)
        writer.name("has_next")
        hasNextAdapter.toJson(writer, value.hasNext)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProductResponse").append(')')}
}
