/*
 * Converts ActionOpenModalDTO to and from JSON, enforcing that its Boolean flag is both present
 * and non-null. fromJson collects the flag into a nullable local while scanning keys and only
 * constructs the DTO once endObject has been read.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionOpenModalDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActionOpenModalDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("hide_default_buttons")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hideDefaultButtons")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ActionOpenModalDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): ActionOpenModalDTO {
        // Kept nullable so that a key that never appears can be told apart from false.
        var hideDefaultButtons: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for this key fails here through Util.unexpectedNull
                    // instead of defaulting.
                    hideDefaultButtons = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hideDefaultButtons", "hide_default_buttons", reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without hide_default_buttons, such as {}, fails here through
        // Util.missingProperty.
        return ActionOpenModalDTO(
                hideDefaultButtons = hideDefaultButtons ?: throw Util.missingProperty(
                        "hideDefaultButtons", "hide_default_buttons", reader
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: ActionOpenModalDTO?) {
        // Null values are refused; callers must wrap the adapter in nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("hide_default_buttons")
        booleanAdapter.toJson(writer, value.hideDefaultButtons)
        writer.endObject()
    }
}
