/*
 * Converts IconItemDTO to and from a JSON object with the keys "icon" and "tooltip". It hands each
 * value to an adapter taken from the Moshi instance at construction. fromJson reads keys in any
 * order, skips unknown keys and keeps the last value of a repeated key. It fails unless icon ends
 * up present and non-null. toJson writes both keys in a fixed order.
 */
package ru.renlero.android.messenger.blocks.header

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.android.messenger.blocks.header.ChatHeaderDTO.IconItemDTO
import ru.renlero.android.messenger.blocks.header.ChatHeaderDTO.IconTooltipItemDTO
import ru.renlero.app.android.atoms.data.button.Icon

internal class ChatHeaderDTO_IconItemDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IconItemDTO>() {
    /**
     * Index positions here are the numbers the when branches in fromJson test: 0 is icon and 1 is
     * tooltip. Reordering the names without changing the branches would put values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "tooltip")

    private val iconAdapter: JsonAdapter<Icon> = moshi.adapter<Icon>(Icon::class.java, emptySet(),
        "icon")

    /**
     * Typed as nullable because a missing or null tooltip is allowed and leaves the field null.
     */
    private val tooltipAdapter: JsonAdapter<IconTooltipItemDTO?> =
        moshi.adapter<IconTooltipItemDTO?>(IconTooltipItemDTO::class.java, emptySet(), "tooltip")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ChatHeaderDTO.IconItemDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): IconItemDTO {
        var icon: Icon? = null
        var tooltip: IconTooltipItemDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key and its value, even a nested object, must both be consumed so
                    // the next hasNext and selectName see the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    icon = this.iconAdapter.fromJson(reader)
                    // This catches an explicit JSON null for icon, which is reported differently
                    // from an absent key.
                    if (icon == null) {
                        throw Util.unexpectedNull("icon", "icon", reader)
                    }
                }
                1 -> {
                    tooltip = this.tooltipAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example {"tooltip":{...}} with no icon key reaches here with icon still null and
        // throws only after the whole object has been consumed.
        if (icon == null) {
            throw Util.missingProperty("icon", "icon", reader)
        }
        return IconItemDTO(icon, tooltip)
    }

    override fun toJson(writer: JsonWriter, value_: IconItemDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        this.iconAdapter.toJson(writer, value_.icon)
        writer.name("tooltip")
        this.tooltipAdapter.toJson(writer, value_.tooltip)
        writer.endObject()
    }
}
