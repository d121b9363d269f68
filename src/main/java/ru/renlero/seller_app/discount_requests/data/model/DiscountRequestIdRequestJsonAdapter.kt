/*
 * Converts the body that names one discount request to and from a JSON object with a single "id"
 * string. Reading walks the object's names and skips any that are not listed in options. The value
 * is built only after the object ends, so an absent or null id throws instead of yielding a
 * partial object. Writing always emits the one id field.
 */
package ru.renlero.seller_app.discount_requests.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes [DiscountRequestIdRequest] under its JSON names; a missing or null required field throws. */
class DiscountRequestIdRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscountRequestIdRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(DiscountRequestIdRequest)"

    override fun fromJson(reader: JsonReader): DiscountRequestIdRequest {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the name's index in options, or -1 for a name not listed there; a
            // repeated id overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            }
        }
        reader.endObject()
        return DiscountRequestIdRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiscountRequestIdRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
