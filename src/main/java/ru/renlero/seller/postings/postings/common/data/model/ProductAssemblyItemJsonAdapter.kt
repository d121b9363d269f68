/*
 * Reads and writes ProductAssemblyItem as a JSON object with a single required items array,
 * passing each element to the adapter Moshi supplies for ProductAssembly.
 */
package ru.renlero.seller.postings.postings.common.data.model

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

    private val itemsAdapter: JsonAdapter<List<ProductAssembly>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductAssembly::class.java),
            emptySet(), "items")

    /**
     * Unknown keys are skipped, and a repeated items key keeps the last value. A JSON null for
     * items throws unexpectedNull, and an object without items, such as {}, throws
     * missingProperty.
     */
    public override fun fromJson(reader: JsonReader): ProductAssemblyItem {
        var items: List<ProductAssembly>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                        "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductAssemblyItem(items = items ?: throw Util.missingProperty("items", "items",
                reader))
    }

    /**
     * Throws on a null value instead of writing JSON null, so callers that need null support wrap
     * the adapter with nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value_: ProductAssemblyItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    /**
     * Capacity 41 equals 21 prefix characters, 19 for the class name and the closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("ProductAssemblyItem").append(')')
        }
}
