/*
 * Converts PostingExemplarValidateRequest to and from JSON with five keys. Two String adapters
 * serve all five fields: one for the two required ids and one for the three optional strings.
 * fromJson rejects a null or missing posting_number or product_id, while the optional keys may be
 * null or absent. toJson always names all five keys, in the order of options.
 */
package ru.renlero.seller.postings.postings.soldaRen.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostingExemplarValidateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PostingExemplarValidateRequest>() {

    /**
     * selectName returns 0 through 4 in this order, matching the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("posting_number", "product_id", "mandatory_mark", "gtd", "rnpt")
    /**
     * This adapter also reads and writes product_id, because both ids are plain, unqualified
     * strings.
     */
    private val postingNumberAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "postingNumber"
    )
    /**
     * Shared by mandatory_mark, gtd and rnpt. Its declared type admits null, so a JSON null comes
     * back as null without an error.
     */
    private val mandatoryMarkAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "mandatoryMark"
    )

    override fun fromJson(reader: JsonReader): PostingExemplarValidateRequest {
        reader.beginObject()
        var postingNumber: String? = null
        var productId: String? = null
        var mandatoryMark: String? = null
        var gtd: String? = null
        var rnpt: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    postingNumber = postingNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "postingNumber",
                        "posting_number",
                        reader
                    )
                }
                1 -> {
                    // Same adapter as posting_number, but the error names productId and
                    // product_id.
                    productId = postingNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productId",
                        "product_id",
                        reader
                    )
                }
                2 -> {
                    // An explicit null and an absent key both leave null, so the two cases cannot
                    // be told apart after parsing.
                    mandatoryMark = mandatoryMarkAdapter.fromJson(reader)
                }
                3 -> {
                    gtd = mandatoryMarkAdapter.fromJson(reader)
                }
                4 -> {
                    rnpt = mandatoryMarkAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Example: {"posting_number": "1", "product_id": "2"} yields a request whose
        // mandatoryMark, gtd and rnpt are all null. Dropping product_id throws a missing-property
        // error instead.
        return PostingExemplarValidateRequest(
            postingNumber = postingNumber ?: throw Util.missingProperty("postingNumber", "posting_number", reader),
            productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
            mandatoryMark = mandatoryMark,
            gtd = gtd,
            rnpt = rnpt
        )
    }

    /**
     * A null request throws NullPointerException, and individual null fields are passed to the
     * adapter as they are.
     */
    override fun toJson(writer: JsonWriter, value_: PostingExemplarValidateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("posting_number")
        postingNumberAdapter.toJson(writer, value_.postingNumber)
        writer.name("product_id")
        postingNumberAdapter.toJson(writer, value_.productId)
        writer.name("mandatory_mark")
        // The key is always named before the value, even when the value is null.
        mandatoryMarkAdapter.toJson(writer, value_.mandatoryMark)
        writer.name("gtd")
        mandatoryMarkAdapter.toJson(writer, value_.gtd)
        writer.name("rnpt")
        mandatoryMarkAdapter.toJson(writer, value_.rnpt)
        writer.endObject()
    }

    /**
     * The capacity of 52 counts a 21-character prefix, a 30-character type name and a closing
     * parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("PostingExemplarValidateRequest")
        append(')')
    }
}
