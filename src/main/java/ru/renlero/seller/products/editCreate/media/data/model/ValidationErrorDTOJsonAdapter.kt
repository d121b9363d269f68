/*
 * Converts ValidationErrorDTO to and from a JSON object with the keys code and message. fromJson
 * walks the object's keys, matches each against options by index, and fills local nullable slots.
 * It builds the DTO only after endObject, so an incomplete object fails before any instance
 * exists. toJson writes both keys in a fixed order. One shared string adapter reads and writes
 * both fields.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ValidationErrorDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidationErrorDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "message"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "code"
    )


    override fun toString(): String = "GeneratedJsonAdapter(ValidationErrorDTO)"

    override fun fromJson(reader: JsonReader): ValidationErrorDTO {
        reader.beginObject()

        var code: String? = null
        var message: String? = null

        while (reader.hasNext()) {
            // selectName returns the key's position in options, so 0 is code and 1 is message. A
            // repeated key overwrites the earlier value, and an explicit JSON null fails at once
            // with unexpectedNull.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("code", "code", reader)

                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("message", "message", reader)

                -1 -> {
                    // On -1 the unmatched name has not been consumed yet, so both the name and its
                    // value are skipped. For example, {"code":"a","x":1,"message":"b"} parses and
                    // ignores x.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key absent from the input leaves its slot null. For example, {"code":"a"} fails here
        // with missingProperty for message.
        return ValidationErrorDTO(
            code = code ?: throw missingProperty("code", "code", reader),
            message = message ?: throw missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidationErrorDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.name("message")
        stringAdapter.toJson(writer, value.message)

        writer.endObject()
    }
}
