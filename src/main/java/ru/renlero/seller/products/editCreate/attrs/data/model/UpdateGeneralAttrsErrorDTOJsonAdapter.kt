/*
 * Maps UpdateGeneralAttrsErrorDTO to and from a JSON object with the keys "code", "details" and
 * "message" using Moshi. One String adapter serves both text fields, and a list adapter handles
 * details by passing each element to the adapter Moshi finds for UpdateGeneralAttrsErrorDetailDTO.
 * fromJson accepts the keys in any order and builds the value only once all three are present;
 * toJson writes them back in a fixed order.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateGeneralAttrsErrorDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateGeneralAttrsErrorDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "details", "message")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val detailListAdapter: JsonAdapter<List<UpdateGeneralAttrsErrorDetailDTO>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UpdateGeneralAttrsErrorDetailDTO::class.java),
            emptySet(),
            "details",
        )

    override fun fromJson(reader: JsonReader): UpdateGeneralAttrsErrorDTO {
        var code: String? = null
        var details: List<UpdateGeneralAttrsErrorDetailDTO>? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of names in options; unknown keys fall to -1 and are
            // skipped with their value, so extra fields do not break parsing.
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit null throws at once
                // instead of counting as absent.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> details = detailListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
                2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, so an object without "details" fails
        // here even when code and message were read.
        return UpdateGeneralAttrsErrorDTO(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            details = details ?: throw Util.missingProperty("details", "details", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateGeneralAttrsErrorDTO?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("details")
        detailListAdapter.toJson(writer, value_.details)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(UpdateGeneralAttrsErrorDTO)") }
}
