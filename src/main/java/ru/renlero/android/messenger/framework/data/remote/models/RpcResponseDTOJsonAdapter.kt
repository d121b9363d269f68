/*
 * Reads a JSON-RPC response object into an [RpcResponseDTO] and writes it back with the same four
 * keys in a fixed order. Only id and jsonrpc are required. result and error may each be absent or
 * null, and nothing here checks that one of them is present, so callers must handle a response
 * carrying neither or both. The result is kept undecoded so that it can later be parsed into
 * whatever type the caller expects.
 */
package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import ru.renlero.android.messenger.framework.data.remote.parser.DataStringJsonAdapter

/**
 * Moshi adapter for [RpcResponseDTO]; the result is read as its raw JSON text.
 */
class RpcResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RpcResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "error", "id", "jsonrpc")

    /**
     * Built directly rather than looked up through Moshi. A result of {"items":[]} is stored as
     * the string {"items":[]}, and a JSON null is stored as null.
     */
    private val resultAdapter: JsonAdapter<String> = DataStringJsonAdapter()

    private val errorAdapter: JsonAdapter<RpcErrorDTO?> = moshi.adapter(RpcErrorDTO::class.java, emptySet(), "error")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): RpcResponseDTO {
        var result: String? = null
        var error: RpcErrorDTO? = null
        var id: String? = null
        var jsonrpc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here, unlike id and jsonrpc: a null or absent result is accepted.
                0 -> result = resultAdapter.fromJson(reader)
                1 -> error = errorAdapter.fromJson(reader)
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Unlike the request adapter, jsonrpc gets no default here: leaving it out fails
                // the read with missingProperty.
                3 -> jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RpcResponseDTO(
            result = result,
            error = error,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            jsonrpc = jsonrpc ?: throw Util.missingProperty("jsonrpc", "jsonrpc", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RpcResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        // The stored text is written back verbatim as a JSON value, so it must still be
        // well-formed JSON.
        resultAdapter.toJson(writer, value_.result)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value_.jsonrpc)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RpcResponseDTO)"
}
