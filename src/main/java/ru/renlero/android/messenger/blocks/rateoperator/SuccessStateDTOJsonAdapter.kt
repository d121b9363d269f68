/*
 * Reads and writes SuccessStateDTO as a JSON object for Moshi. Field names are matched through
 * options, and the values go to String and Icon adapters taken from the supplied Moshi. Reading
 * requires text but allows icon to be absent or null.
 */
package ru.renlero.android.messenger.blocks.rateoperator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.button.Icon

class SuccessStateDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SuccessStateDTO>() {
    /**
     * Index order matters, since selectName returns 0 for text and 1 for icon.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "icon")

    private val textAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "text")

    private val iconAdapter: JsonAdapter<Icon?> = moshi.adapter<Icon?>(Icon::class.java, emptySet(),
        "icon")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SuccessStateDTO").append(')') }

    override fun fromJson(reader: JsonReader): SuccessStateDTO {
        var text: String? = null
        var icon: Icon? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1, and both name and value are skipped, so extra fields are
            // ignored. If a name repeats, its last value wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for text fails here.
                0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> icon = iconAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A text that never appeared fails here with a missing-property error.
        return SuccessStateDTO(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            icon = icon,
        )
    }

    /**
     * A null value is refused outright and needs a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: SuccessStateDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        // The icon name is written every time, and its value goes through iconAdapter even when it
        // is null.
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}
