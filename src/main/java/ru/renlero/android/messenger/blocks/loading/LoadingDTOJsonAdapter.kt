/*
 * Reads and writes LoadingDTO as JSON through Moshi's streaming reader and writer. Reading
 * consumes one whole object and discards every member, because no names are registered. Writing
 * always emits an empty object.
 */
package ru.renlero.android.messenger.blocks.loading

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoadingDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoadingDTO>() {
    /**
     * With no names listed, selectName returns -1 for every key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): LoadingDTO {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are skipped, which leaves the reader at the next
                    // member or at the object's end.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        return LoadingDTO()
    }

    override fun toJson(writer: JsonWriter, value_: LoadingDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("LoadingDTO").append(')')
    }
}
