/*
 * Reads and writes ProductAssemblyItem as an object with one required key, items. That key is
 * decoded as a list of ProductAssembly through the adapter Moshi supplies for that type.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ProductAssemblyItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductAssemblyItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * No qualifier is passed, so an exception while decoding any one element propagates and fails
     * the whole object instead of dropping that element.
     */
    private val itemsAdapter: JsonAdapter<List<ProductAssembly>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ProductAssembly::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): ProductAssemblyItem {
        reader.beginObject()

        var items: List<ProductAssembly>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // With repeated items keys, only the last array read is kept.
                0 -> items = itemsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing items fails here after endObject; an empty array is accepted as an empty list.
        return ProductAssemblyItem(
            items = items
                    ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductAssemblyItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductAssemblyItem)"
}
