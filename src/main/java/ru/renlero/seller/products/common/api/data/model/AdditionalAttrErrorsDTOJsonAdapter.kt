/*
 * Moshi adapter that reads and writes AdditionalAttrErrorsDTO by hand. fromJson walks the object
 * once, matching keys by their index in options to fill three nullable locals, and then builds the
 * DTO. toJson writes the same three keys in a fixed order. One String adapter serves all three
 * fields.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdditionalAttrErrorsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalAttrErrorsDTO>() {
    /**
     * Indices 0, 1 and 2 here are the cases in the when block of fromJson, so reordering these
     * names would send values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("description", "id", "level")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    override fun toString(): String = "GeneratedJsonAdapter(AdditionalAttrErrorsDTO)"

    override fun fromJson(reader: JsonReader): AdditionalAttrErrorsDTO {
        var description: String? = null
        var id: String? = null
        var level: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                1 ->
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 ->
                    level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
                -1 -> {
                    // Unknown keys give -1, and both the name and the value must be skipped to
                    // keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null fails earlier with unexpectedNull, while a key that never appeared
        // fails here with missingProperty. For example, {"id":"a","level":"b"} throws for
        // description.
        return AdditionalAttrErrorsDTO(
            description = description ?: throw Util.missingProperty("description", "description", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            level = level ?: throw Util.missingProperty("level", "level", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AdditionalAttrErrorsDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("level")
        stringAdapter.toJson(writer, value.level)
        writer.endObject()
    }
}
