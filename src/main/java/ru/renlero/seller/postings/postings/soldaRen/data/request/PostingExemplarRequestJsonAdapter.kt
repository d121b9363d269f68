/*
 * Serializes PostingExemplarRequest to and from a JSON object with posting_number and products.
 * Each nested product goes through the ProductExemplarDTO adapter that Moshi resolves for the list
 * type. fromJson accepts the keys in any order and skips unknown ones, and it fails if either
 * value is null or missing. toJson writes posting_number first and products second.
 */
package ru.renlero.seller.postings.postings.soldaRen.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.seller.postings.postings.soldaRen.data.dto.ProductExemplarDTO

class PostingExemplarRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PostingExemplarRequest>() {

    /**
     * The indices follow this order: 0 is posting_number and 1 is products.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("posting_number", "products")
    private val postingNumberAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "postingNumber"
    )
    /**
     * The element adapter comes from Moshi's registry, so products are read with whatever
     * ProductExemplarDTO adapter is registered there.
     */
    private val productsAdapter: JsonAdapter<List<ProductExemplarDTO>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, ProductExemplarDTO::class.java),
        emptySet(),
        "products"
    )

    override fun fromJson(reader: JsonReader): PostingExemplarRequest {
        reader.beginObject()
        var postingNumber: String? = null
        var products: List<ProductExemplarDTO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Fails on an explicit null. If the key repeats, the later value wins.
                    postingNumber = postingNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "postingNumber",
                        "posting_number",
                        reader
                    )
                }
                1 -> {
                    // A failure inside any product element propagates out of this call, so one bad
                    // entry aborts the whole request.
                    products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "products",
                        "products",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Required-field checks happen only here. For example, {"products": []} throws a
        // missing-property error naming posting_number.
        return PostingExemplarRequest(
            postingNumber = postingNumber ?: throw Util.missingProperty("postingNumber", "posting_number", reader),
            products = products ?: throw Util.missingProperty("products", "products", reader)
        )
    }

    /**
     * Null input is rejected outright rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PostingExemplarRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("posting_number")
        postingNumberAdapter.toJson(writer, value_.postingNumber)
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.endObject()
    }

    /**
     * The capacity is 21 + 22 + 1 = 44, the exact length of the result.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("PostingExemplarRequest")
        append(')')
    }
}
