/*
 * Converts one attribute complex between JSON and AttrsComplexDTO. fromJson reads id, name,
 * attributes and sequences, and hands each attributes element to the AttrItemDTO adapter that
 * Moshi resolves. All four keys must be present and non-null. toJson writes them back in the same
 * order.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

internal class AttrsComplexDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AttrsComplexDTO>() {
    /**
     * Index 0 is id, 1 is name, 2 is attributes and 3 is sequences; the nested if chain in
     * fromJson tests these same numbers.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "name", "attributes", "sequences")
    /**
     * One String adapter serves both id and name.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    val attrsAdapter: JsonAdapter<List<AttrItemDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, AttrItemDTO::class.java), emptySet(), "attrs")
    val sequencesAdapter: JsonAdapter<List<AttrsSequenceDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, AttrsSequenceDTO::class.java), emptySet(), "sequences")

    override fun fromJson(reader: JsonReader): AttrsComplexDTO {
        var id: String? = null
        var name: String? = null
        var attrs: List<AttrItemDTO>? = null
        var sequences: List<AttrsSequenceDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The chain handles -1, 0, 1 and 2 in turn, and anything left over reaches the index-3
            // test. Each branch reads the value, stores it through also, and throws at once if it
            // came back null. For example, "name": null fails in the name branch.
            val selectName = reader.selectName(options)
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            if (selectName == 3 && sequencesAdapter.fromJson(reader).also { sequences = it } == null) {
                                throw Util.unexpectedNull("sequences", "sequences", reader)
                            }
                        } else if (attrsAdapter.fromJson(reader).also { attrs = it } == null) {
                            throw Util.unexpectedNull("attrs", "attributes", reader)
                        }
                    } else if (stringAdapter.fromJson(reader).also { name = it } == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                } else if (stringAdapter.fromJson(reader).also { id = it } == null) {
                    throw Util.unexpectedNull("id", "id", reader)
                }
            } else {
                // Keys outside the table are dropped together with their values.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Checked in id, name, attributes, sequences order, so an empty object {} reports id as
        // missing.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (attrs == null) {
            throw Util.missingProperty("attrs", "attributes", reader)
        }
        if (sequences == null) {
            throw Util.missingProperty("sequences", "sequences", reader)
        }
        return AttrsComplexDTO(id, name, attrs, sequences)
    }

    override fun toJson(writer: JsonWriter, value: AttrsComplexDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        // The attrs property is written under the JSON key attributes, the same key fromJson reads
        // it from.
        writer.name("attributes")
        attrsAdapter.toJson(writer, value.attrs)
        writer.name("sequences")
        sequencesAdapter.toJson(writer, value.sequences)
        writer.endObject()
    }

    /**
     * Fixed label; the capacity 37 is exactly its length.
     */
    override fun toString(): String {
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(AttrsComplexDTO)")
        return sb.toString()
    }
}
