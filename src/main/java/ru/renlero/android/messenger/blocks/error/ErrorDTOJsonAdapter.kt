/*
 * Reads and writes ErrorDTO as a JSON object with one required integer field, message. fromJson
 * walks the object, keeps only the message value and throws if it is missing or null; toJson
 * writes that same single field through the shared Int adapter.
 */
package ru.renlero.android.messenger.blocks.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorDTO>() {

    /**
     * Index 0 returned by selectName stands for "message".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "message")

    override fun toString(): String = buildString(capacity = 30) {
        append("GeneratedJsonAdapter(").append("ErrorDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorDTO {
        // Stays null until a message key is read, and if the key appears more than once the last
        // value wins.
        var message: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // -1: the name is not among the options
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> message = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
            }
        }
        reader.endObject()
        return ErrorDTO(
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )

    }

    override fun toJson(writer: JsonWriter, value: ErrorDTO?) {
        // A null value is refused here, so callers must wrap the adapter with nullSafe() to write
        // one.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        intAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
