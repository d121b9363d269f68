package ru.renlero.tracker.network.serializing

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer
import te.b_2

internal class JsonObjectAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): b_2? {
        val result = reader.readJsonValue()
        // Arrays and primitive values yield null; only a JSON object becomes b_2.
        return (result as? Map<String, Any>)?.let { b_2(it) }
    }

    @ToJson
    fun toJson(writer: JsonWriter, jsonObject: b_2?) {
        jsonObject?.let {
            // The toString output is emitted as raw JSON, without escaping.
            val buffer = Buffer().writeUtf8(it.toString())
            writer.value(buffer)
        } ?: writer.nullValue()
    }
}
