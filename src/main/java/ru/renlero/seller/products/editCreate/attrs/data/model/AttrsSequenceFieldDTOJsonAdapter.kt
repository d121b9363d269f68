/*
 * Converts AttrsSequenceFieldDTO to and from JSON. attribute_id is read as a string, and values as
 * a list whose elements go through the adapter Moshi supplies for AttrsSequenceFieldValueDTO. The
 * keys may arrive in any order; they are gathered into nullable locals and checked only after the
 * object closes.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class AttrsSequenceFieldDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AttrsSequenceFieldDTO>() {
    /**
     * attribute_id maps to index 0 and values to index 1 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attribute_id", "values")

    private val attrIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "attrId",
    )

    private val valuesAdapter: JsonAdapter<List<AttrsSequenceFieldValueDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AttrsSequenceFieldValueDTO::class.java),
        emptySet(),
        "values",
    )

    override fun fromJson(reader: JsonReader): AttrsSequenceFieldDTO {
        var attrId: String? = null
        var values: List<AttrsSequenceFieldValueDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws immediately; if the key repeats, the last value is kept.
                    attrId = attrIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "attrId",
                        "attribute_id",
                        reader,
                    )
                }
                1 -> {
                    values = valuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "values",
                        "values",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so {"values":[]} fails on attribute_id, while
        // {"attribute_id":"7"} fails on values.
        return AttrsSequenceFieldDTO(
            attrId = attrId ?: throw Util.missingProperty(
                "attrId",
                "attribute_id",
                reader,
            ),
            values = values ?: throw Util.missingProperty(
                "values",
                "values",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttrsSequenceFieldDTO?) {
        // Null input is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("attribute_id")
        attrIdAdapter.toJson(writer, value_.attrId)
        writer.name("values")
        valuesAdapter.toJson(writer, value_.values)
        writer.endObject()
    }

    /**
     * 43 is the exact result length: 21 prefix characters, 21 for AttrsSequenceFieldDTO and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AttrsSequenceFieldDTO").append(')')
    }
}
