/*
 * Converts between JSON objects and ProductMedia, which has two required keys: "content", a list
 * of MediaContent, and "rich_content", a string. fromJson reads the keys in any order into
 * nullable locals, skips unknown keys, and builds the object after the closing brace. toJson
 * writes both keys in that same order.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProductMediaJsonAdapter(
    moshi: Moshi
) : com.squareup.moshi.JsonAdapter<ru.renlero.seller_app.products.data.model.ProductMedia>() {

    private val options = JsonReader.Options.of("content", "rich_content")

    /**
     * A parameterized List type lets Moshi pick the MediaContent adapter for each element.
     */
    private val contentAdapter = moshi.adapter<List<MediaContent>>(
        Types.newParameterizedType(List::class.java, MediaContent::class.java),
        emptySet(),
        "content"
    )
    private val richContentAdapter = moshi.adapter<String>(String::class.java, emptySet(), "richContent")

    /**
     * An explicit null for either key throws at once, and an absent key throws at construction. So
     * {"content":[]} fails on rich_content, while an empty content list is accepted.
     */
    override fun fromJson(reader: JsonReader): ru.renlero.seller_app.products.data.model.ProductMedia {
        var content: List<MediaContent>? = null
        var richContent: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> content = contentAdapter.fromJson(reader) ?: throw unexpectedNull("content", "content", reader)
                1 -> richContent = richContentAdapter.fromJson(reader) ?: throw unexpectedNull("richContent", "rich_content", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ProductMedia(
            content = content ?: throw missingProperty("content", "content", reader),
            richContent = richContent ?: throw missingProperty("richContent", "rich_content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductMedia?) {
        // A null value throws; wrap the adapter with nullSafe() to write nullable values.
        val item = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, item.content)
        writer.name("rich_content")
        richContentAdapter.toJson(writer, item.richContent)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductMedia)"
}
