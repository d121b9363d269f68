/*
 * Converts GetExternalPhoneRequest to and from a JSON object with Moshi. The constructor resolves
 * one String adapter, which both properties share. fromJson matches each name against a fixed
 * option table and fills local slots, then builds the value. toJson writes the two keys in a fixed
 * order.
 */
package ru.renlero.seller.returns.detail.master.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetExternalPhoneRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetExternalPhoneRequest>() {
    /**
     * selectName returns 0 for id, 1 for delivery_schema and -1 for any other name, so reordering
     * this list means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "delivery_schema")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * A JSON null for either key fails at once, and a key still unset after endObject fails when
     * the value is built. If a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): GetExternalPhoneRequest {
        var id: String? = null
        var deliverySchema: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> deliverySchema = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("deliverySchema", "delivery_schema", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetExternalPhoneRequest(
            id = id ?: throw missingProperty("id", "id", reader),
            deliverySchema = deliverySchema ?: throw missingProperty("deliverySchema",
                "delivery_schema", reader)
        )
    }

    /**
     * A null value is rejected outright. Callers that need null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GetExternalPhoneRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("delivery_schema")
        stringAdapter.toJson(writer, value_.deliverySchema)
        writer.endObject()
    }

    /**
     * A capacity of 45 is the exact output length: 21 characters of prefix, 23 of type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GetExternalPhoneRequest").append(')')
    }
}
