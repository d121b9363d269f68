/*
 * Reads and writes ClientPriceDTO as a JSON object with the keys "value" and "currency_code",
 * passing each field to an adapter obtained from Moshi. fromJson matches each key against a
 * prebuilt options table whose indexes pick the when branch, and builds the object only after the
 * closing brace.
 */
package ru.renlero.seller.returns.common.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ClientPriceDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ClientPriceDTO>() {
    /**
     * The order here fixes the indexes: 0 is value and 1 is currency_code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "currency_code")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(), "value"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "currencyCode"
    )

    override fun fromJson(reader: JsonReader): ClientPriceDTO {
        var value_: Double? = null
        var currencyCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value_ = doubleAdapter.fromJson(reader)
                    // An explicit JSON null for value fails at once, while an absent key fails
                    // only after the loop.
                    if (value_ == null) {
                        throw unexpectedNull(
                            "value__", "value",
                            reader
                        )
                    }
                }
                // currency_code may be null or absent; if the key repeats, the last value read
                // wins.
                1 -> currencyCode = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give -1; skipping both the name and its value keeps the reader
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClientPriceDTO(
            value = value_ ?: throw missingProperty("value__", "value", reader),
            currencyCode = currencyCode,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClientPriceDTO?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("value")
        doubleAdapter.toJson(writer, value_.value)
        writer.name("currency_code")
        stringAdapter.toJson(writer, value_.currencyCode)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter").append('(').append("ClientPriceDTO")
                .append(')')
        }
    }
}
