/*
 * Converts InformerBottomColorDTO to and from a JSON object that holds one required "type" string.
 * The string value itself is handled by a String adapter that Moshi supplies once, at
 * construction. Reading keeps the "type" value, skips every other name and builds the DTO only
 * after the closing brace is consumed.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class InformerBottomColorDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InformerBottomColorDTO>() {
    /**
     * selectName yields 0 for "type" and -1 for any other name, which matches the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    override fun fromJson(reader: JsonReader): InformerBottomColorDTO {
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws here, and a repeated key overwrites, so
                // {"type":"a","type":"b"} yields "b".
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If type is still unset here, the key never appeared, and this is reported as a missing
        // property rather than as a null.
        return InformerBottomColorDTO(
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InformerBottomColorDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * The capacity 44 is 21 characters of prefix, plus 22 of class name, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("InformerBottomColorDTO").append(')')
    }
}
