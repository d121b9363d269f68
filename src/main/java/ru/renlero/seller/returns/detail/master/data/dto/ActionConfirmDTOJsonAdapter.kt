/*
 * Converts ActionConfirmDTO to and from JSON by hand with Moshi's streaming reader and writer.
 * fromJson walks the object's keys and matches them against a prebuilt options table, and toJson
 * writes the single message field back, null included.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionConfirmDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActionConfirmDTO>() {

    /**
     * Index 0 of this table is message; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ActionConfirmDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): ActionConfirmDTO {
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values, and a missing message leaves the
            // field null rather than failing.
            when (reader.selectName(options)) {
                0 -> {
                    message = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ActionConfirmDTO(
                message = message,
        )
    }

    override fun toJson(writer: JsonWriter, value: ActionConfirmDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
