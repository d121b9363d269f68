/*
 * Reads and writes UpdateBarcodesItemErrorDTO as a JSON object with the string keys code and
 * message. Both keys go through one shared String adapter. Reading accepts the keys in any order,
 * skips unknown keys and fails if either is missing or null. Writing emits code before message.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateBarcodesItemErrorDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateBarcodesItemErrorDTO>() {
    /**
     * Index 0 is code and index 1 is message, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    override fun fromJson(reader: JsonReader): UpdateBarcodesItemErrorDTO {
        var code: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"message":"bad","code":"E1","hint":"x"} sets message, then code, skips
            // hint and returns code E1 with message bad.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateBarcodesItemErrorDTO(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateBarcodesItemErrorDTO?) {
        // A null value throws NullPointerException; nullSafe is needed to emit JSON null.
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

    override fun toString(): String = "GeneratedJsonAdapter(UpdateBarcodesItemErrorDTO)"


}
