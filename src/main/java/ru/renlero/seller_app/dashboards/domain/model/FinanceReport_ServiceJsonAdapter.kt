/*
 * Converts FinanceReport.Service to and from a JSON object keyed "amount" (a float) and "name" (a
 * string). Both value adapters come from Moshi once, at construction. fromJson accepts the keys in
 * any order, skips keys it does not know, and builds the object after the closing brace. toJson
 * emits amount and then name. Neither field may be null or missing when reading.
 */
package ru.renlero.seller_app.dashboards.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import floatjson.FloatFieldWriter
import com.squareup.moshi.internal.Util

class FinanceReport_ServiceJsonAdapter(moshi: Moshi) : JsonAdapter<FinanceReport.`Service`>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("amount", "name")

    private val amountAdapter: JsonAdapter<kotlin.Float> =
        moshi.adapter<Float>(kotlin.Float::class.javaPrimitiveType!!, setOf(), "amount")

    private val nameAdapter: JsonAdapter<kotlin.String> =
        moshi.adapter<String>(kotlin.String::class.java, setOf(), "name")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(${"FinanceReport.Service"})"

    override fun fromJson(reader: JsonReader): FinanceReport.`Service` {
        var amount: Float? = null
        var name: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of 0 selects "amount" and 1 selects "name", matching the options order. A
            // result of -1 drops an unknown key with its value. Duplicate keys leave the last
            // value.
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
        // A key that never appeared leaves its variable null, and missingProperty is thrown with
        // the property and JSON names.
        return FinanceReport.`Service`(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: FinanceReport.`Service`?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        // Nothing below calls name("name"); that key travels as this call's last argument, so the
        // two writes must stay adjacent and in this order.
        FloatFieldWriter.write(value_.amount, amountAdapter, writer, "name")

        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
