/*
 * Reads and writes RpcErrorDTO as a JSON object with the keys code, message and data, and hands
 * each value to an adapter taken from the Moshi instance passed in. fromJson matches names by
 * their index in options and collects the values into nullable locals. It builds the object only
 * after the whole JSON object has been read. toJson writes all three keys in a fixed order.
 */
package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Moshi adapter for [RpcErrorDTO].
 * */
class RpcErrorDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RpcErrorDTO>() {
    /**
     * These indices must match the when branches in fromJson: 0 is code, 1 is message and 2 is
     * data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    private val objectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "data")

    public override fun fromJson(reader: JsonReader): RpcErrorDTO {
        var code: Int? = null
        var message: String? = null
        var `data`: Any? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for code or message throws, while a null data is accepted.
                0 -> code = intAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message",
                        "message", reader)
                2 -> `data` = objectAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped, so extra fields from the server don't break
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null, so a missing code or message throws
        // here, while a missing data stays null.
        return RpcErrorDTO(
                code = code ?: throw missingProperty("code", "code", reader),
                message = message ?: throw missingProperty("message", "message", reader),
                data = `data`
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RpcErrorDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("data")
        objectAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RpcErrorDTO").append(')')
    }
}
