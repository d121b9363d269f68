/*
 * Converts SubtitleItemDTO to and from a JSON object with the keys "text" and "icon". fromJson
 * reads keys in any order and skips unknown ones. It requires text to be present and non-null,
 * while icon may be missing or null. toJson writes text first and then icon, each through an
 * adapter obtained from the Moshi instance when the adapter is constructed.
 */
package ru.renlero.android.messenger.blocks.header

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.android.messenger.blocks.header.ChatHeaderDTO.SubtitleItemDTO
import ru.renlero.app.android.atoms.data.button.Icon

internal class ChatHeaderDTO_SubtitleItemDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubtitleItemDTO>() {
    /**
     * selectName returns 0 for "text", 1 for "icon" and -1 for any other name, matching the
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "icon")

    private val textAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "text")

    /**
     * Declared nullable since a subtitle piece may be plain text with no icon.
     */
    private val iconAdapter: JsonAdapter<Icon?> = moshi.adapter<Icon?>(Icon::class.java,
        emptySet(), "icon")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ChatHeaderDTO.SubtitleItemDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): SubtitleItemDTO {
        var text: String? = null
        var icon: Icon? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated "text" key overwrites the earlier value; only the last one
                    // reaches the constructor.
                    text = this.textAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                1 -> icon = this.iconAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example {"icon":{...}} with no text key fails here after the object has been fully
        // read.
        if (text == null) {
            throw Util.missingProperty("text", "text", reader)
        }
        return SubtitleItemDTO(text, icon)
    }

    override fun toJson(writer: JsonWriter, value_: SubtitleItemDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key order is fixed regardless of the order in which the keys were read.
        writer.beginObject()
        writer.name("text")
        this.textAdapter.toJson(writer, value_.text)
        writer.name("icon")
        this.iconAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
