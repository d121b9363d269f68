/*
 * Converts the server's verdict on a discount request, a status string and the approved price, to
 * and from JSON, mapping the wire name approved_price to the approvedPrice property. Both fields
 * are required. Each read rejects an explicit null as it arrives, and after the object closes any
 * field never seen throws a missing-property error.
 */
package ru.renlero.seller_app.discount_requests.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes [DiscountRequestResponseDTO] under its JSON names; a missing or null required field throws. */
class DiscountRequestResponseDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscountRequestResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "approved_price")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    /**
     * Built for the primitive long type, since approvedPrice is required; the read below still
     * guards against null before the constructor sees the value.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "approvedPrice")

    override fun toString(): String = "GeneratedJsonAdapter(DiscountRequestResponseDTO)"

    override fun fromJson(reader: JsonReader): DiscountRequestResponseDTO {
        var status: String? = null
        var approvedPrice: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                // The error names both approvedPrice and approved_price, so a failure can be
                // traced from the Kotlin side or the JSON side.
                1 -> approvedPrice = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("approvedPrice", "approved_price", reader)
            }
        }
        reader.endObject()
        return DiscountRequestResponseDTO(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            approvedPrice = approvedPrice ?: throw Util.missingProperty("approvedPrice", "approved_price", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiscountRequestResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("approved_price")
        longAdapter.toJson(writer, value_.approvedPrice)
        writer.endObject()
    }
}
