/*
 * Moshi adapter for the field-less StubDTO. Reading consumes one JSON object, skips every name and
 * value, and returns a new StubDTO. Writing emits an empty object.
 */
package ru.renlero.android.messenger.blocks.stub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StubDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StubDTO>() {
    /**
     * Holds no names, so selectName below never matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    public override fun toString(): String = StringBuilder(29).apply { append("GeneratedJsonAdapter(") }.apply { append("StubDTO") }.apply { append(')') }.toString()

    public override fun fromJson(reader: JsonReader): StubDTO? {
        reader.beginObject()
        while (reader.hasNext()) {
            // Every key gives -1, so its name and value are skipped; for example, {"a":1} yields
            // an empty StubDTO. Input that is not an object fails at beginObject.
            if (reader.selectName(options) == -1) {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return StubDTO()
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: StubDTO?
    ) {
        // Null is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
