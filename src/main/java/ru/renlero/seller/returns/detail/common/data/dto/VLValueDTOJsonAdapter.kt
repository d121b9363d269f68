/*
 * Converts VLValueDTO to and from a JSON object with the required keys "amount" and "currency".
 * fromJson reads the keys in any order, skips unknown ones and rejects a null or missing value for
 * either key. toJson always writes amount first, then currency.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VLValueDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VLValueDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

    /**
     * Each of these two adapters is used for only one key, so its name matches a single JSON
     * field.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "amount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    override fun fromJson(reader: JsonReader): VLValueDTO {
        reader.beginObject()
        var amount: Double? = null
        var currency: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for "amount" throws at once, so amount stays null only when the
                    // key is absent.
                    amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount", "amount", reader
                    )
                }

                1 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currency", "currency", reader
                    )
                }

            }
        }
        reader.endObject()
        // Both fields are checked in declaration order. If both keys are missing, the error
        // reports "amount" first.
        return VLValueDTO(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VLValueDTO?) {
        // A null value throws here. Callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VLValueDTO)"
    }
}
