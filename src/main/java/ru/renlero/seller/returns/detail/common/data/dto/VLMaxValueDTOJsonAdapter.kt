/*
 * Reads and writes VLMaxValueDTO as a JSON object with the keys amount and currency. fromJson
 * matches each key against a fixed options table and decodes its value with a Moshi adapter
 * fetched once in the constructor. It builds the object only after both fields have been seen.
 * toJson writes both keys in a fixed order.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VLMaxValueDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VLMaxValueDTO>() {
    /**
     * selectName returns a name's position in this list, so 0 means amount and 1 means currency in
     * the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "currency")

    override fun fromJson(reader: JsonReader): VLMaxValueDTO {
        var amount: Int? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    amount =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "amount",
                            "amount",
                            reader,
                        )

                1 ->
                    currency =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "currency",
                            "currency",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null means its key never appeared, and Util.missingProperty then
        // raises a JsonDataException instead of using a default.
        return VLMaxValueDTO(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: VLMaxValueDTO?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length of the built text: 21 prefix characters, 13 for the
     * class name and one closing parenthesis.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("VLMaxValueDTO").append(')') }
}
