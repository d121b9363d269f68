/*
 * Converts EditProductAttrsErrorDTO to and from a JSON object with code, details and message keys.
 * fromJson stores each known key into a nullable local, skips unknown keys, and requires all three
 * after endObject. details goes to a list adapter Moshi resolves for
 * EditProductAttrsErrorDetailDTO, which decodes each element. toJson writes code, details and
 * message in that order.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EditProductAttrsErrorDTOJsonAdapter(moshi: Moshi) : JsonAdapter<EditProductAttrsErrorDTO>() {
    val options: JsonReader.Options = JsonReader.Options.of("code", "details", "message")
    /**
     * Plain String adapter, reused for message as well as code because both are non-null strings.
     */
    val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * Built from a parameterized List type so Moshi can find the element adapter; a raw List class
     * would lose the element type.
     */
    val detailsAdapter: JsonAdapter<List<EditProductAttrsErrorDetailDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, EditProductAttrsErrorDetailDTO::class.java),
        emptySet(),
        "details",
    )
    override fun toString(): String = "GeneratedJsonAdapter(EditProductAttrsErrorDTO)"

    override fun fromJson(reader: JsonReader): EditProductAttrsErrorDTO {
        var code: String? = null
        var details: List<EditProductAttrsErrorDetailDTO>? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys overwrite, so the last occurrence of code, details or message wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code",
                    "code",
                    reader,
                )

                1 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "details",
                    "details",
                    reader,
                )

                2 -> message = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message",
                    reader,
                )
            }
        }
        reader.endObject()
        // An empty details array is accepted, but an absent one fails here, as does a missing code
        // or message.
        return EditProductAttrsErrorDTO(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            details = details ?: throw Util.missingProperty("details", "details", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(writer: JsonWriter, editProductAttrsErrorDTO: EditProductAttrsErrorDTO?) {
        if (editProductAttrsErrorDTO == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(
            writer,
            editProductAttrsErrorDTO.code,
        )
        writer.name("details")
        detailsAdapter.toJson(
            writer,
            editProductAttrsErrorDTO.details,
        )
        writer.name("message")
        codeAdapter.toJson(
            writer,
            editProductAttrsErrorDTO.message,
        )
        writer.endObject()
    }
}
