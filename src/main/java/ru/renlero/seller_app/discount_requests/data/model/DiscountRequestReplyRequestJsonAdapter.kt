/*
 * Converts the seller's reply body, with id, price and comment, to and from JSON. fromJson gathers
 * the three fields into local variables in whatever order they arrive, then checks them together
 * when the object closes. id and comment must be present and non-null strings, while price may be
 * absent or null and then stays null. toJson writes all three names in a fixed order.
 */
package ru.renlero.seller_app.discount_requests.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes [DiscountRequestReplyRequest] under its JSON names; a missing or null required field throws. */
class DiscountRequestReplyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscountRequestReplyRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "price", "comment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The boxed Long type lets a JSON null read as null rather than fail, which is what keeps
     * price optional.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "price")

    override fun toString(): String = "GeneratedJsonAdapter(DiscountRequestReplyRequest)"

    override fun fromJson(reader: JsonReader): DiscountRequestReplyRequest {
        var id: String? = null
        var price: Long? = null
        var comment: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> price = nullableLongAdapter.fromJson(reader)
                2 -> comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment", reader)
            }
        }
        reader.endObject()
        return DiscountRequestReplyRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            price = price,
            comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiscountRequestReplyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("price")
        // A null price is handed to the writer as null; whether the name then appears follows the
        // writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value_.price)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }
}
