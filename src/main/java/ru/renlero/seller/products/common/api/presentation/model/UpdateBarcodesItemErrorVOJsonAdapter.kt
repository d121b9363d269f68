/*
 * Reads and writes an UpdateBarcodesItemErrorVO as a JSON object with string fields code and
 * message. fromJson walks the object's names and matches them against a fixed option list. It
 * stores each matched value, skips unknown keys, and builds the object only after the closing
 * brace, once both fields are set. toJson writes the two fields in a fixed order.
 */
package ru.renlero.seller.products.common.api.presentation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateBarcodesItemErrorVOJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateBarcodesItemErrorVO>() {

    private val options = JsonReader.Options.of("code", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): UpdateBarcodesItemErrorVO {
        var code: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Indexes 0 and 1 follow the order given to options. A JSON null value throws here
                // instead of leaving the field unset.
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object throws missingProperty. If a key appears twice, the later
        // value wins because each match overwrites the local.
        return UpdateBarcodesItemErrorVO(
            code ?: throw Util.missingProperty("code", "code", reader),
            message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateBarcodesItemErrorVO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(47).run {
            append("GeneratedJsonAdapter(").append("UpdateBarcodesItemErrorVO").append(')')
            toString()
        }
}
