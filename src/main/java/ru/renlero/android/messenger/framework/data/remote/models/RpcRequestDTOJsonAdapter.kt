/*
 * Turns one JSON-RPC request object into an [RpcRequestDTO] and back. fromJson walks the object's
 * keys once, matches each against the names in options by index and hands the value to the
 * matching delegate adapter. It requires id, method and params; only jsonrpc may be left out.
 * toJson always writes all four keys in a fixed order, so a request that lacked jsonrpc gains
 * "jsonrpc": "2.0" when read and written again.
 */
package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

/**
 * Moshi adapter for [RpcRequestDTO]; jsonrpc falls back to "2.0" when absent.
 */
class RpcRequestDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RpcRequestDTO>() {
    /**
     * selectName returns the index of a name in this list, so the branches 0 to 3 in fromJson must
     * stay in step with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "method", "params", "jsonrpc")

    /**
     * One String adapter serves id, method and jsonrpc.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Values come from Moshi's adapter for Any, which reads JSON numbers as Double: params
     * {"limit": 20} read back holds 20.0, not 20.
     */
    private val paramsAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "params")

    override fun fromJson(reader: JsonReader): RpcRequestDTO {
        var id: String? = null
        var method: String? = null
        var params: Map<String, Any?>? = null
        var jsonrpc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once, naming the key; a missing key is caught only
                // after the loop. If a key repeats, the last value wins.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method", reader)
                2 -> params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)
                // An explicit null is not treated like absence: it throws here rather than taking
                // the default.
                3 -> jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                else -> {
                    // selectName gave -1 for a name outside options; the name and its whole value,
                    // however deeply nested, are skipped so that extra fields do not break the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RpcRequestDTO(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            method = method ?: throw Util.missingProperty("method", "method", reader),
            params = params ?: throw Util.missingProperty("params", "params", reader),
            jsonrpc = jsonrpc ?: "2.0",
        )
    }

    override fun toJson(writer: JsonWriter, value_: RpcRequestDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("params")
        paramsAdapter.toJson(writer, value_.params)
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value_.jsonrpc)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RpcRequestDTO)"
}
