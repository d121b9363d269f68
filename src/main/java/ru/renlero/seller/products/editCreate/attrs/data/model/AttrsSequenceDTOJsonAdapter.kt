/*
 * Converts AttrsSequenceDTO to and from a JSON object holding a single fields array. The elements
 * are handed to the adapter that Moshi supplies for AttrsSequenceFieldDTO.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class AttrsSequenceDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AttrsSequenceDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fields")

    private val fieldsAdapter: JsonAdapter<List<AttrsSequenceFieldDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AttrsSequenceFieldDTO::class.java),
        emptySet(),
        "fields",
    )

    override fun fromJson(reader: JsonReader): AttrsSequenceDTO {
        var fields: List<AttrsSequenceFieldDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key other than fields is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for fields throws here, while an empty array is accepted and
                    // yields an empty list.
                    fields = fieldsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fields",
                        "fields",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // If the fields key never appeared, the local is still null and missingProperty throws;
        // the input {} is an example.
        return AttrsSequenceDTO(
            fields = fields ?: throw Util.missingProperty(
                "fields",
                "fields",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttrsSequenceDTO?) {
        // Writing a null value throws instead of producing JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("fields")
        fieldsAdapter.toJson(writer, value_.fields)
        writer.endObject()
    }

    /**
     * The capacity 38 is 21 prefix characters, 16 for AttrsSequenceDTO and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AttrsSequenceDTO").append(')')
    }
}
