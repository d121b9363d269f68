/*
 * Maps UpdateGeneralAttrsErrorDetailDTO to and from a JSON object with four string keys, "code",
 * "message", "name" and "value", using Moshi. A single String adapter, resolved once in the
 * constructor, reads and writes every field. fromJson accepts the keys in any order, skips unknown
 * ones and builds the value only after the object closes, throwing if any field is null or absent;
 * toJson writes the four keys in declaration order.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateGeneralAttrsErrorDetailDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateGeneralAttrsErrorDetailDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "name", "value")

    /**
     * With no qualifier annotations the same adapter fits all four String properties, even though
     * it is looked up under the name "code".
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): UpdateGeneralAttrsErrorDetailDTO {
        var code: String? = null
        var message: String? = null
        var name: String? = null
        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The index matches the position in options, so a value keyed "name" lands in branch 2
            // whatever its place in the object.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return UpdateGeneralAttrsErrorDetailDTO(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateGeneralAttrsErrorDetailDTO?) {
        // Null input is rejected; a caller that needs to write null must wrap this adapter with
        // nullSafe(), as the message says.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) { append("GeneratedJsonAdapter(UpdateGeneralAttrsErrorDetailDTO)") }
}
