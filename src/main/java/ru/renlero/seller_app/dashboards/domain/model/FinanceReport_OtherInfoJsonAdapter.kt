/*
 * Converts FinanceReport.OtherInfo to and from a JSON object holding a float "amount" and a string
 * "name". The Float and String adapters are fetched from Moshi once, in the constructor. fromJson
 * collects values into local nullable variables as the keys arrive and builds the object after
 * endObject. toJson writes amount, then name. Each field is required: a JSON null and a missing
 * key both throw.
 */
package ru.renlero.seller_app.dashboards.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import floatjson.FloatFieldWriter
import com.squareup.moshi.internal.Util

class FinanceReport_OtherInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FinanceReport.`OtherInfo`>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("amount", "name")

    private val amountAdapter: JsonAdapter<kotlin.Float> =
        moshi.adapter<Float>(kotlin.Float::class.javaPrimitiveType!!, setOf(), "amount")

    private val nameAdapter: JsonAdapter<kotlin.String> =
        moshi.adapter<String>(kotlin.String::class.java, setOf(), "name")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(${"FinanceReport.OtherInfo"})"

    override fun fromJson(reader: JsonReader): FinanceReport.`OtherInfo` {
        var amount: Float? = null
        var name: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options order: 0 means "amount", 1 means "name". A -1 marks an
            // unknown key, and its name and value are both skipped. A repeated key keeps the last
            // value read.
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
        // Each value that never arrived throws missingProperty, e.g. an object with only "name"
        // fails naming "amount".
        return FinanceReport.`OtherInfo`(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: FinanceReport.`OtherInfo`?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        // The "name" key has no name() call of its own; it is handed to FloatFieldWriter.write as
        // the last argument, so this call must directly precede the name write below.
        FloatFieldWriter.write(value_.amount, amountAdapter, writer, "name")

        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
