/*
 * Reads and writes ValueDTO as a JSON object with four string keys, using one String adapter for
 * every field in both directions. fromJson gathers the values into nullable locals in any order
 * and then rejects the result if any key was missing. toJson emits the keys in the order id, info,
 * picture, value.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValueDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValueDTO>() {

    /**
     * These names map to selectName indexes 0 through 3 in this order, and a key outside the list
     * yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "info", "picture", "value")

    /**
     * Obtained once under the name "id" but reused for info, picture and value too, since all four
     * fields have the same type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ValueDTO {
        var id: String? = null
        var info: String? = null
        var picture: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    info = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("info", "info", reader)
                }
                2 -> {
                    picture = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("picture", "picture", reader)
                }
                3 -> {
                    // Errors for this key report the property as "value__" alongside the JSON name
                    // "value".
                    value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} fails on id first, because the checks run in argument order and throw
        // at the first missing key.
        return ValueDTO(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            info = info ?: throw Util.missingProperty("info", "info", reader),
            picture = picture ?: throw Util.missingProperty("picture", "picture", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    /**
     * Every field is written without a check, since none can be null in ValueDTO.
     */
    override fun toJson(writer: JsonWriter, value_: ValueDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("info")
        stringAdapter.toJson(writer, value_.info)
        writer.name("picture")
        stringAdapter.toJson(writer, value_.picture)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ValueDTO").append(')')
    }
}
