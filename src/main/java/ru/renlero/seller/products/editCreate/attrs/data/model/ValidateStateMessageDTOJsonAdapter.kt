/*
 * Reads and writes ValidateStateMessageDTO as a JSON object with the keys "level", "message" and
 * "state". The two enum fields go through adapters taken from the Moshi instance passed in, which
 * map JSON strings onto ValidateStateMessageLevelDTO and ValidateStateMessageStateDTO constants.
 * The message uses a String adapter. fromJson accepts the keys in any order and builds the object
 * only once the whole object has been read.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateStateMessageDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateStateMessageDTO>() {

    /**
     * The order of these names fixes the selectName results 0, 1 and 2 that fromJson branches on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("level", "message", "state")

    private val levelAdapter: JsonAdapter<ValidateStateMessageLevelDTO> =
        moshi.adapter(ValidateStateMessageLevelDTO::class.java, emptySet(), "level")
    private val messageAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")
    private val stateAdapter: JsonAdapter<ValidateStateMessageStateDTO> =
        moshi.adapter(ValidateStateMessageStateDTO::class.java, emptySet(), "state")

    override fun fromJson(reader: JsonReader): ValidateStateMessageDTO {
        var level: ValidateStateMessageLevelDTO? = null
        var message: String? = null
        var state: ValidateStateMessageStateDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the three keys is rejected as soon as it is read,
                    // before the remaining keys are looked at.
                    level = levelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("level", "level", reader)
                }
                1 -> {
                    message = messageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                }
                2 -> {
                    state = stateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("state", "state", reader)
                }
                -1 -> {
                    // Extra keys are skipped together with their whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields are required, so a body like {"level":"error","message":"x"} throws
        // missingProperty for "state".
        return ValidateStateMessageDTO(
            level = level ?: throw Util.missingProperty("level", "level", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    /**
     * Writes the three keys in a fixed order. A null value is refused because this adapter does
     * not handle null by itself.
     */
    override fun toJson(writer: JsonWriter, value_: ValidateStateMessageDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("level")
        levelAdapter.toJson(writer, value_.level)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ValidateStateMessageDTO").append(')')
    }
}
