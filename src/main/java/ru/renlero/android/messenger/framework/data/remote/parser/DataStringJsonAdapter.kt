package ru.renlero.android.messenger.framework.data.remote.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okio.Buffer

/**
 * Reads a [DataString] field: whatever JSON value stands there is copied out as text (null stays
 * null); writing puts the text back as a JSON value.
 */
class DataStringJsonAdapter : JsonAdapter<String>() {

    override fun fromJson(reader: JsonReader): String? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        return reader.nextSource().use { it.readUtf8() }
    }

    override fun toJson(writer: JsonWriter, value: String?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(Buffer().writeUtf8(value))
        }
    }
}
