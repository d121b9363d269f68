/*
 * Reads and writes NetworkResponseError JSON with Moshi. fromJson accepts the two string fields in
 * any order. If either field is null or absent, it fails with a Moshi exception. toJson always
 * writes both keys in a fixed order.
 */
package ru.renlero.seller_app.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkResponseErrorJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkResponseError>() {
    /**
     * Positions in this list must match the when arms below, so index 0 is code and index 1 is
     * message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter").append('(').append("NetworkResponseError").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkResponseError {
        var code: String? = null
        var message: String? = null
        reader.b()
        while (reader.e()) {
            when (
                reader.s(options)
            ) {
                -1 -> {
                    // Keys that match neither option reach this branch and set no field.
                    reader.u()
                    reader.v()
                }
                // An explicit JSON null throws unexpectedNull here, while a key that never appears
                // is caught later by missingProperty.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
            }
        }
        reader.d()
        // If a key appears twice, the last value wins, because each match overwrites the local
        // variable.
        return NetworkResponseError(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkResponseError?
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.b()
        writer.f("code")
        stringAdapter.toJson(writer, value.code)
        writer.f("message")
        stringAdapter.toJson(writer, value.message)
        writer.e()
    }
}
