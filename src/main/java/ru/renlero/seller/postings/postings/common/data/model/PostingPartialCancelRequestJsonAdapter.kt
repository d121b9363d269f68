/*
 * Reads and writes PostingPartialCancelRequest as a JSON object with the keys cancel_reason_id,
 * cancel_reason_message, posting_number and products. fromJson collects each key into a nullable
 * local and builds the request only when all four were seen. toJson writes all four in a fixed
 * order. The delegate adapters for each field type are fetched from the Moshi instance once, at
 * construction, and reused on every call.
 */
package ru.renlero.seller.postings.postings.common.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PostingPartialCancelRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostingPartialCancelRequest>() {
    /**
     * selectName returns the position of a key in this list, so this order must match the branch
     * numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cancel_reason_id", "cancel_reason_message",
            "posting_number", "products")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "reasonId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "reasonMessage")

    private val productsAdapter: JsonAdapter<List<PostingPartialCancelProductDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PostingPartialCancelProductDTO::class.java), emptySet(), "products")

    /**
     * A key that appears twice keeps its last value, and keys not in options are skipped. An
     * explicit JSON null for a known key throws unexpectedNull at once. A key that never appears
     * throws missingProperty after the object is closed.
     */
    public override fun fromJson(reader: JsonReader): PostingPartialCancelRequest {
        var reasonId: Int? = null
        var reasonMessage: String? = null
        var postingId: String? = null
        var products: List<PostingPartialCancelProductDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reasonId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reasonId",
                        "cancel_reason_id", reader)
                1 -> reasonMessage = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("reasonMessage", "cancel_reason_message", reader)
                2 -> postingId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("postingId", "posting_number", reader)
                3 -> products = productsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("products", "products", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PostingPartialCancelRequest(
                reasonId = reasonId ?: throw Util.missingProperty("reasonId", "cancel_reason_id",
                        reader),
                reasonMessage = reasonMessage ?: throw Util.missingProperty("reasonMessage",
                        "cancel_reason_message", reader),
                postingId = postingId ?: throw Util.missingProperty("postingId", "posting_number",
                        reader),
                products = products ?: throw Util.missingProperty("products", "products", reader)
                )
    }

    /**
     * Every field is written unconditionally. A null value is rejected here rather than written as
     * JSON null, so nullable use needs a nullSafe wrapper, as the exception message says.
     */
    public override fun toJson(writer: JsonWriter, value_: PostingPartialCancelRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cancel_reason_id")
        intAdapter.toJson(writer, value_.reasonId)
        writer.name("cancel_reason_message")
        stringAdapter.toJson(writer, value_.reasonMessage)
        writer.name("posting_number")
        stringAdapter.toJson(writer, value_.postingId)
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.endObject()
    }

    /**
     * The capacity 49 is the exact result length: 21 characters of prefix, 27 of class name and
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("PostingPartialCancelRequest").append(')')
        }
}
