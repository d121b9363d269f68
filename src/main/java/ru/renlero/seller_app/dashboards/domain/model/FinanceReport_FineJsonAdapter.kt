/*
 * Converts a fine entry of a finance report between FinanceReport.Fine and a JSON object with
 * "amount" and "name" keys. The adapters for both values are fetched from Moshi once, when this
 * adapter is built. fromJson reads the keys in any order and builds the object only after the
 * closing brace. toJson writes amount first, then name. Both fields are required, so a JSON null
 * or an absent key stops the read with an exception.
 */
package ru.renlero.seller_app.dashboards.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import floatjson.FloatFieldWriter
import com.squareup.moshi.internal.Util

class FinanceReport_FineJsonAdapter(moshi: Moshi) : JsonAdapter<FinanceReport.`Fine`>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("amount", "name")

    private val amountAdapter: JsonAdapter<kotlin.Float> =
        moshi.adapter<Float>(kotlin.Float::class.javaPrimitiveType!!, setOf(), "amount")

    private val nameAdapter: JsonAdapter<kotlin.String> =
        moshi.adapter<String>(kotlin.String::class.java, setOf(), "name")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(${"FinanceReport.Fine"})"

    override fun fromJson(reader: JsonReader): FinanceReport.`Fine` {
        var amount: Float? = null
        var name: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options: 0 for "amount", 1 for "name", and
            // -1 for any other key, whose value is skipped whole. If a key repeats, the later
            // value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = amountAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
            }
        }
        reader.endObject()
        // If a key never appeared, its variable is still null here and missingProperty is thrown,
        // e.g. {"amount": 5} fails naming "name".
        return FinanceReport.`Fine`(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: FinanceReport.`Fine`?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        // No name() call comes before the name value below; the "name" key is passed to
        // FloatFieldWriter.write as its last argument, so this call and the next must stay
        // together and in this order.
        FloatFieldWriter.write(value_.amount, amountAdapter, writer, "name")

        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
