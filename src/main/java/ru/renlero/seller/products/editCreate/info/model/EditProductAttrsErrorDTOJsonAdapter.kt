/*
 * Reads and writes EditProductAttrsErrorDTO as a JSON object with the keys code, details and
 * message. fromJson stores each key's value in a local, skips unknown keys and, after endObject,
 * rejects any key it never saw. The details array is decoded element by element through the
 * adapter Moshi resolves for EditProductAttrsErrorDetailDTO.
 */
package ru.renlero.seller.products.editCreate.info.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EditProductAttrsErrorDTOJsonAdapter(moshi: Moshi) : JsonAdapter<EditProductAttrsErrorDTO>() {
    /**
     * Indices 0 to 2 follow this order and must match the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "code",
        "details",
        "message",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code",
    )

    /**
     * Types.newParameterizedType describes List<EditProductAttrsErrorDetailDTO>, so Moshi returns
     * a list adapter that hands each element to the detail DTO's adapter.
     */
    private val detailListAdapter = moshi.adapter<List<EditProductAttrsErrorDetailDTO>>(
        Types.newParameterizedType(
            List::class.java,
            EditProductAttrsErrorDetailDTO::class.java,
        ),
        emptySet(),
        "details",
    )

    override fun fromJson(reader: JsonReader): EditProductAttrsErrorDTO {
        reader.beginObject()

        var code: String? = null
        var details: List<EditProductAttrsErrorDetailDTO>? = null
        var message: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                // A null details value fails here, while an empty array is accepted and gives an
                // empty list.
                1 -> details = detailListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("details", "details", reader)
                2 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"code":"X","message":"m"} arrives here with details still null and throws
        // the missingProperty error for details.
        return EditProductAttrsErrorDTO(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            details = details ?: throw Util.missingProperty("details", "details", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: EditProductAttrsErrorDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("details")
        detailListAdapter.toJson(writer, value.details)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EditProductAttrsErrorDTO)"
}
