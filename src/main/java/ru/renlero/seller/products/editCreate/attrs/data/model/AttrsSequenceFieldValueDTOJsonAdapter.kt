/*
 * Converts AttrsSequenceFieldValueDTO to and from a JSON object with the string keys id and value,
 * using one shared String adapter for both. Values are collected in any key order. A JSON null
 * fails at once, and an absent key fails only after the object is closed.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AttrsSequenceFieldValueDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttrsSequenceFieldValueDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

    /**
     * One adapter serves both properties because they share the non-null String type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    override fun fromJson(reader: JsonReader): AttrsSequenceFieldValueDTO {
        var id: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Keys other than id and value are skipped along with their values.
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__",
                    "value",
                    reader,
                )
            }
        }
        reader.endObject()
        // For {"id":"3"}, the value check throws a missing-property error naming the JSON key
        // value; with both keys present, the object is built.
        return AttrsSequenceFieldValueDTO(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader,
            ),
            value = value_ ?: throw Util.missingProperty(
                "value__",
                "value",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttrsSequenceFieldValueDTO?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * 48 is 21 prefix characters, 26 for AttrsSequenceFieldValueDTO and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AttrsSequenceFieldValueDTO").append(')')
    }
}
