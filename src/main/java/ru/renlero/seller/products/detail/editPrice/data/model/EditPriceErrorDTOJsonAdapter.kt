/*
 * Reads and writes EditPriceErrorDTO as a JSON object with the keys code, message and field. Child
 * adapters come from Moshi when this adapter is built. fromJson fills nullable locals and skips
 * unknown keys. It fails on explicit nulls as they are read, and on absent keys after the object
 * ends. toJson writes all three keys in a fixed order.
 */
package ru.renlero.seller.products.detail.editPrice.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditPriceErrorDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EditPriceErrorDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "field")

    /**
     * This adapter serves both code and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    private val editPriceFieldAdapter: JsonAdapter<EditPriceField> =
        moshi.adapter(EditPriceField::class.java, emptySet(), "field")

    override fun fromJson(reader: JsonReader): EditPriceErrorDTO {
        var code: String? = null
        var message: String? = null
        var field: EditPriceField? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"code":null,…} fails at this point, before the rest of the object is
                // read.
                0 ->
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                1 ->
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                2 ->
                    field = editPriceFieldAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("field_", "field", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties are required. Example: {"code":"x","message":"y"} is read to its
        // end and then fails because field is missing.
        return EditPriceErrorDTO(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            field = field ?: throw Util.missingProperty("field_", "field", reader)
        )
    }

    /**
     * Rejects null. Use nullSafe() on this adapter when the value may be absent.
     */
    override fun toJson(writer: JsonWriter, value_: EditPriceErrorDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("field")
        editPriceFieldAdapter.toJson(writer, value_.field)
        writer.endObject()
    }

    /**
     * The capacity of 39 equals 21 for the prefix, plus 17 for EditPriceErrorDTO, plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EditPriceErrorDTO").append(')')
    }
}
