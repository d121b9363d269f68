/*
 * Converts ReturnDetailsRequest to and from a JSON object with Moshi, sharing one String adapter
 * for both properties. fromJson reads names in any order into local slots and rejects nulls and
 * missing keys. toJson always writes delivery_schema before id.
 */
package ru.renlero.seller.returns.detail.master.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ReturnDetailsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReturnDetailsRequest>() {
    /**
     * Index 0 is delivery_schema and index 1 is id, the reverse of the phone request, and the when
     * branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("delivery_schema", "id")

    /**
     * The name deliverySchema only labels Moshi's error if no String adapter can be found. The
     * same adapter also serves id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "deliverySchema")

    /**
     * For input {"id":"7","delivery_schema":"x"}, the names arrive as indices 1 then 0, and both
     * slots are filled. A null value throws immediately, and an absent key throws after endObject.
     */
    override fun fromJson(reader: JsonReader): ReturnDetailsRequest {
        var deliverySchema: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deliverySchema = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("deliverySchema", "delivery_schema", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReturnDetailsRequest(
            deliverySchema = deliverySchema ?: throw missingProperty("deliverySchema",
                "delivery_schema", reader),
            id = id ?: throw missingProperty("id", "id", reader)
        )
    }

    /**
     * The key order here is fixed by the code and does not depend on the order in which fromJson
     * met the keys.
     */
    override fun toJson(writer: JsonWriter, value_: ReturnDetailsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delivery_schema")
        stringAdapter.toJson(writer, value_.deliverySchema)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * 42 is 21 prefix characters, plus 20 for ReturnDetailsRequest, plus 1 closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ReturnDetailsRequest").append(')')
    }
}
