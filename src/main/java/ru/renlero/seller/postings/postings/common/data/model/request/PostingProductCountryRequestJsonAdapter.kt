/*
 * Converts PostingProductCountryRequest to and from a JSON object with three required fields.
 * fromJson reads keys in any order and skips unknown ones. It rejects a JSON null as soon as it is
 * read and rejects a missing key after the object closes, so each failure names both the property
 * and its JSON key. toJson writes the three keys in a fixed order and refuses a null request.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PostingProductCountryRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostingProductCountryRequest>() {
    /**
     * selectName returns the index into this list, which the when branches in fromJson use.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country_id", "posting_number",
        "product_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "countryId")

    /**
     * One non-null String adapter serves both posting_number and product_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "postingNumber")

    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("PostingProductCountryRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): PostingProductCountryRequest {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var countryId: Int? = null
        var postingNumber: String? = null
        var productId: String? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // Every field rejects null on read, so a null value and a missing key raise
                // different errors.
                0 -> countryId = intAdapter.fromJson(_reader)
                    ?: throw Util.unexpectedNull("countryId", "country_id", _reader)
                1 -> postingNumber = stringAdapter.fromJson(_reader)
                    ?: throw Util.unexpectedNull("postingNumber", "posting_number", _reader)
                2 -> productId = stringAdapter.fromJson(_reader)
                    ?: throw Util.unexpectedNull("productId", "product_id", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // For {"country_id": 7, "posting_number": "x"}, the loop finishes normally and the error
        // for product_id is thrown here.
        return PostingProductCountryRequest(
            countryId = countryId
                ?: throw Util.missingProperty("countryId", "country_id", _reader),
            postingNumber = postingNumber
                ?: throw Util.missingProperty("postingNumber", "posting_number", _reader),
            productId = productId
                ?: throw Util.missingProperty("productId", "product_id", _reader)
        )
    }

    /**
     * A null request is refused instead of being written as JSON null; nullSafe must wrap the
     * adapter for nullable values.
     */
    public override fun toJson(writer: JsonWriter, value_: PostingProductCountryRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country_id")
        intAdapter.toJson(writer, value_.countryId)
        writer.name("posting_number")
        stringAdapter.toJson(writer, value_.postingNumber)
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.productId)
        writer.endObject()
    }
}
