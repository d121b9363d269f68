/*
 * Converts LocalityDTO to and from a two-key JSON object, mapping region_name to name and
 * region_type to type through one shared string adapter.
 */
package ru.renlero.seller.registration2.common.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class LocalityDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocalityDTO>() {
    val options: JsonReader.Options = JsonReader.Options.of("region_name", "region_type")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): LocalityDTO {
        var name: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is region_name and 1 is region_type, following the options list; any other
            // key is skipped with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // A null value fails at once with the property and key in the message, rather
                    // than being treated as missing.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "region_name", reader)
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "region_type", reader)
                    }
                }
            }
        }
        reader.endObject()
        // For input like {"region_name":"X"} parsing reaches here and throws for the missing type,
        // reported under region_type.
        return LocalityDTO(
            name = name ?: throw Util.missingProperty("name", "region_name", reader),
            type = type ?: throw Util.missingProperty("type", "region_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocalityDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("region_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("region_type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * 33 covers the 21-character prefix, the 11-character type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LocalityDTO").append(')')
    }
}
