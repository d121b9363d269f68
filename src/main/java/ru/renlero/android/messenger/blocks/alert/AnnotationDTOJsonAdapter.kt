/*
 * Moshi JSON adapter for AnnotationDTO. fromJson walks the object's keys, uses options to map each
 * known key to an index, and delegates the value to the matching per-field adapter. Unknown keys
 * are skipped, so extra fields are tolerated. Only body is mandatory; the other three stay null
 * when absent. toJson writes all four fields in a fixed order through the same adapters.
 */
package ru.renlero.android.messenger.blocks.alert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.data.button.Icon

class AnnotationDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnnotationDTO>() {
    /**
     * Index order (body 0, icon 1, backgroundColor 2, buttons 3) must stay aligned with the when
     * branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("body", "icon", "backgroundColor",
        "buttons")

    val bodyAdapter: JsonAdapter<AnnotationDTO.BodyDTO> = moshi.adapter(
        AnnotationDTO.BodyDTO::class.java, emptySet(),
        "body")

    val iconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(),
        "icon")

    val backgroundColorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "backgroundColor")

    /**
     * Lists need a parameterized List<SmallBorderlessButton> type, so element type information
     * reaches Moshi.
     */
    val buttonsAdapter: JsonAdapter<List<ButtonV3Atom.SmallBorderlessButton>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ButtonV3Atom.SmallBorderlessButton::class.java), emptySet(), "buttons")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AnnotationDTO").append(')') }

    override fun fromJson(reader: JsonReader): AnnotationDTO {
        reader.beginObject()

        var body: AnnotationDTO.BodyDTO? = null
        var icon: Icon? = null
        var backgroundColor: String? = null
        var buttons: List<ButtonV3Atom.SmallBorderlessButton>? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for body fails immediately with unexpectedNull.
                0 -> body = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                    "body",
                    reader)
                1 -> icon = iconAdapter.fromJson(reader)
                2 -> backgroundColor = backgroundColorAdapter.fromJson(reader)
                // Null or absent buttons leave the list null, not empty.
                3 -> buttons = buttonsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing body key fails with missingProperty only after endObject, e.g. {"icon":null}
        // throws here.
        return AnnotationDTO(
            body = body ?: throw Util.missingProperty("body", "body", reader),
            icon = icon,
            backgroundColor = backgroundColor,
            buttons = buttons
        )
    }

    override fun toJson(writer: JsonWriter, value: AnnotationDTO?) {
        // Null values are rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        bodyAdapter.toJson(writer, value.body)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("backgroundColor")
        backgroundColorAdapter.toJson(writer, value.backgroundColor)
        writer.name("buttons")
        buttonsAdapter.toJson(writer, value.buttons)
        writer.endObject()
    }
}
