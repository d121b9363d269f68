/*
 * Converts TimerViewVO to and from a JSON object with one "ttl" number. fromJson scans each key,
 * reads "ttl" through the Long adapter, skips other keys with their values, and builds the object
 * only if ttl was seen. toJson rejects null and writes the one field.
 */
package ru.renlero.android.messenger.blocks.snackbar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TimerViewVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimerViewVO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ttl")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "ttl")

    override fun fromJson(reader: JsonReader): TimerViewVO {
        var ttl: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index into options, 0 for "ttl", or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws; if "ttl" appears twice, the last value wins.
                    ttl = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttl", "ttl", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimerViewVO(
            ttl = ttl ?: throw Util.missingProperty("ttl", "ttl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimerViewVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ttl")
        longAdapter.toJson(writer, value_.ttl)
        writer.endObject()
    }

    /**
     * The capacity of 33 is the length of "GeneratedJsonAdapter(TimerViewVO)": 21 + 11 + 1.
     */
    override fun toString(): String = buildString(capacity = 33) {
        append("GeneratedJsonAdapter(").append("TimerViewVO").append(')')
    }
}
