/*
 * Converts ReviewDetail.Product to and from a JSON object with four string keys prefixed item_ and
 * a numeric item_id. fromJson walks the object once, sends each recognised key through the string
 * or long adapter into a nullable local, skips other keys, and then requires all five values.
 * toJson writes them back in the same order as the options list.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewDetail_ProductJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewDetail.Product>() {
    /**
     * Positions 0 to 4 here are the selectName results that the when branches below match, with
     * item_id last at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("item_article", "item_sku", "item_title", "item_url", "item_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "itemArticle")

    /**
     * item_id is read as a primitive long, so a value such as 123456789012, beyond the Int range,
     * still fits.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "itemId")

    override fun fromJson(reader: JsonReader): ReviewDetail.Product {
        reader.beginObject()

        var itemArticle: String? = null
        var itemSku: String? = null
        var itemTitle: String? = null
        var itemUrl: String? = null
        var itemId: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present but reads as null fails at once through unexpectedNull; an
                // absent key is reported later, through missingProperty.
                0 -> itemArticle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemArticle", "item_article", reader)
                1 -> itemSku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemSku", "item_sku", reader)
                2 -> itemTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemTitle", "item_title", reader)
                3 -> itemUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemUrl", "item_url", reader)
                4 -> itemId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "item_id", reader)
            }
        }
        reader.endObject()
        // Named arguments keep this call independent of Product's constructor order. The first
        // absent key in this list is the one reported: for example item_sku, when only
        // item_article was sent.
        return ReviewDetail.Product(
            itemArticle = itemArticle ?: throw Util.missingProperty("itemArticle", "item_article", reader),
            itemSku = itemSku ?: throw Util.missingProperty("itemSku", "item_sku", reader),
            itemTitle = itemTitle ?: throw Util.missingProperty("itemTitle", "item_title", reader),
            itemUrl = itemUrl ?: throw Util.missingProperty("itemUrl", "item_url", reader),
            itemId = itemId ?: throw Util.missingProperty("itemId", "item_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ReviewDetail.Product?) {
        val value_ = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("item_article")
        stringAdapter.toJson(writer, value_.itemArticle)
        writer.name("item_sku")
        stringAdapter.toJson(writer, value_.itemSku)
        writer.name("item_title")
        stringAdapter.toJson(writer, value_.itemTitle)
        writer.name("item_url")
        stringAdapter.toJson(writer, value_.itemUrl)
        writer.name("item_id")
        longAdapter.toJson(writer, value_.itemId)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 42) {
        append("GeneratedJsonAdapter").append('(').append("ReviewDetail.Product").append(')')
    }
}
