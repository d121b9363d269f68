/*
 * Converts DisclaimerDTO to and from a JSON object with Moshi, delegating each field to an adapter
 * fetched once from the Moshi instance in the constructor. Reading collects values into locals and
 * builds the DTO only after the object ends, so key order does not matter. Description, icon and
 * backgroundColor must be present and non-null, while title and buttons may be absent or null.
 * Writing calls name for all five fields in declaration order.
 */
package ru.renlero.android.messenger.blocks.disclaimer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom.SmallBorderlessButton
import ru.renlero.app.android.atoms.data.button.Icon
import ru.renlero.app.android.atoms.data.texts.TextAtom

public class DisclaimerDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DisclaimerDTO>() {
    /**
     * Positions in this list are the branch numbers in fromJson, so reordering these names
     * requires reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "icon",
            "buttons", "backgroundColor")

    private val titleAdapter: JsonAdapter<TextAtom?> = moshi.adapter(TextAtom::class.java, emptySet(), "title")

    private val descriptionAdapter: JsonAdapter<TextAtom> =
            moshi.adapter(TextAtom::class.java, emptySet(), "description")

    private val iconAdapter: JsonAdapter<Icon> = moshi.adapter(Icon::class.java, emptySet(), "icon")

    /**
     * Buttons need a parameterized List type so Moshi can find the element adapter for
     * SmallBorderlessButton.
     */
    private val buttonsAdapter: JsonAdapter<List<SmallBorderlessButton>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SmallBorderlessButton::class.java), emptySet(),
            "buttons")

    private val backgroundColorAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    override fun toString(): String =
            buildString(35) { append("GeneratedJsonAdapter(").append("DisclaimerDTO").append(')') }

    override fun fromJson(reader: JsonReader): DisclaimerDTO {
        var title: TextAtom? = null
        var description: TextAtom? = null
        var icon: Icon? = null
        var buttons: List<SmallBorderlessButton>? = null
        var backgroundColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options; a repeated key simply overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                // A JSON null for a required field fails here at once, while a missing key is only
                // detected after the loop.
                1 -> description = descriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> icon = iconAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                3 -> buttons = buttonsAdapter.fromJson(reader)
                4 -> backgroundColor = backgroundColorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only description and icon throws for backgroundColor,
        // while omitting title or buttons leaves them null.
        return DisclaimerDTO(
            title,
            description ?: throw Util.missingProperty("description", "description", reader),
            icon ?: throw Util.missingProperty("icon", "icon", reader),
            buttons,
            backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DisclaimerDTO?) {
        if (value == null) {
            // Null DTOs are rejected; callers that need to write null must use a nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("buttons")
        buttonsAdapter.toJson(writer, value.buttons)
        writer.name("backgroundColor")
        backgroundColorAdapter.toJson(writer, value.backgroundColor)
        writer.endObject()
    }
}
