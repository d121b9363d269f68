/*
 * Lets org.json JSONObject values take part in Moshi serialization. Reading goes through Moshi's
 * generic value tree. Writing embeds the object's own JSON text directly.
 */
package ru.renlero.tracker.network.serializing

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer
import org.json.JSONObject

internal class JsonObjectAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): JSONObject? {
        // The tree holds maps, lists, strings, booleans, nulls and Doubles, so JSON numbers arrive
        // as Double.
        val result = reader.readJsonValue()
        // Arrays and primitive values yield null; only a JSON object becomes JSONObject.
        return (result as? Map<String, Any>)?.let { JSONObject(it) }
    }

    @ToJson
    fun toJson(writer: JsonWriter, jsonObject: JSONObject?) {
        jsonObject?.let {
            val buffer = Buffer().writeUtf8(it.toString())
            // value(BufferedSource) writes the text as raw JSON, so the object appears nested and
            // is not quoted as a string.
            writer.value(buffer)
        } ?: writer.nullValue()
    }
}
