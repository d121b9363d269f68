/*
 * Generic Moshi adapter for NetworkResponse, built once for each concrete RESULT_TYPE. The result
 * adapter is resolved from the single type argument, and the error adapter is looked up from Moshi
 * for NetworkResponseError. fromJson leaves a field null when its key never appears, so both
 * fields may end up null.
 */
package ru.renlero.seller_app.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class NetworkResponseJsonAdapter<RESULT_TYPE>(moshi: Moshi, types: Array<Type>) : JsonAdapter<NetworkResponse<RESULT_TYPE>>() {
    init {
        // Moshi passes the type arguments here. For NetworkResponse<List<Item>> that is a
        // one-element array holding List<Item>, and any other size fails at once.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [RESULT_TYPE], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("result", "error")

    private val resultAdapter: JsonAdapter<RESULT_TYPE> = moshi.adapter(types[0], emptySet(), "result")

    private val errorAdapter: JsonAdapter<NetworkResponseError> = moshi.adapter(NetworkResponseError::class.java, emptySet(),
			"error")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter").append('(').append("NetworkResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkResponse<RESULT_TYPE> {
        var result: RESULT_TYPE? = null
        var error: NetworkResponseError? = null
        reader.b()
        while (reader.e()) {
            when (
                reader.s(options)
            ) {
                -1 -> {
                    reader.u()
                    reader.v()
                }
                // Neither field gets the null check used in the error adapter, so a response may
                // carry both result and error, or neither.
                0 -> result = resultAdapter.fromJson(reader)
                1 -> error = errorAdapter.fromJson(reader)
            }
        }
        reader.d()
        return NetworkResponse(
            result = result,
            error = error
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkResponse<RESULT_TYPE>?
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Both names are written on every call, result first, whatever the field values are.
        writer.b()
        writer.f("result")
        resultAdapter.toJson(writer, value.result)
        writer.f("error")
        errorAdapter.toJson(writer, value.error)
        writer.e()
    }
}
