/*
 * Reads and writes EditProductAttrsErrorDetailDTO as a JSON object with the keys code, message,
 * name and value. fromJson fills one local per key, skips unknown keys, and fails on a null or
 * absent value for any of the four. name goes through the enum adapter Moshi supplies, so a string
 * that matches no EditProductAttrsFieldDTO constant makes the whole detail fail to parse. toJson
 * writes the four keys in the same order.
 */
package ru.renlero.seller.products.editCreate.info.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditProductAttrsErrorDetailDTOJsonAdapter(moshi: Moshi) : JsonAdapter<EditProductAttrsErrorDetailDTO>() {
    private val options = JsonReader.Options.of(
        "code",
        "message",
        "name",
        "value",
    )

    /**
     * Shared by code, message and value; the "code" argument only labels errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code",
    )

    private val fieldDTOAdapter: JsonAdapter<EditProductAttrsFieldDTO> = moshi.adapter(
        EditProductAttrsFieldDTO::class.java,
        emptySet(),
        "name",
    )

    override fun fromJson(reader: JsonReader): EditProductAttrsErrorDetailDTO {
        reader.beginObject()

        var code: String? = null
        var message: String? = null
        var name: EditProductAttrsFieldDTO? = null
        var value: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> name = fieldDTOAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> value = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // All four fields are required, and the first one still null in argument order is the one
        // reported.
        return EditProductAttrsErrorDetailDTO(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: EditProductAttrsErrorDetailDTO?) {
        // Null input throws NullPointerException; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("name")
        // The enum is written back as its @Json name; for example, HEIGHT becomes "height".
        fieldDTOAdapter.toJson(writer, value.name)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EditProductAttrsErrorDetailDTO)"
}
