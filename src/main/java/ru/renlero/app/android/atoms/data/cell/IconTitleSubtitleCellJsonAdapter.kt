/*
 * Maps JSON objects to IconTitleSubtitleCell and back, following the same pattern as the
 * disclosure cell adapter but with an icon key in place of disclosureIcon. Parsing loops over the
 * keys, stores each recognized value in a local and ignores the rest. It then constructs the cell
 * once the object ends. Only the title is checked for null and absence here; the other fields may
 * be missing.
 */
package ru.renlero.app.android.atoms.data.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.icon.Icon

class IconTitleSubtitleCellJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IconTitleSubtitleCell>() {

    /**
     * The order matters: index 4 from selectName means icon.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "preset", "common",
        "title", "subtitle",
        "icon"
    )

    private val presetAdapter: JsonAdapter<IconTitleSubtitleCell.IconTitleSubtitleCellPreset> =
        moshi.adapter(IconTitleSubtitleCell.IconTitleSubtitleCellPreset::class.java, emptySet(), "preset")
    private val commonAdapter: JsonAdapter<CommonCellSettings> =
        moshi.adapter(CommonCellSettings::class.java, emptySet(), "common")
    private val titleAdapter: JsonAdapter<CommonAtomLabel> =
        moshi.adapter(CommonAtomLabel::class.java, emptySet(), "title")
    private val subtitleAdapter: JsonAdapter<CommonAtomLabel?> =
        moshi.adapter(CommonAtomLabel::class.java, emptySet(), "subtitle")
    private val iconAdapter: JsonAdapter<Icon> =
        moshi.adapter(Icon::class.java, emptySet(), "icon")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("IconTitleSubtitleCell").append(')')
    }

    override fun fromJson(reader: JsonReader): IconTitleSubtitleCell {
        var preset: IconTitleSubtitleCell.IconTitleSubtitleCellPreset? = null
        var common: CommonCellSettings? = null
        var title: CommonAtomLabel? = null
        var subtitle: CommonAtomLabel? = null
        var icon: Icon? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> preset = presetAdapter.fromJson(reader)
                1 -> common = commonAdapter.fromJson(reader)
                // A JSON null for title throws at once. The check after the loop handles the case
                // where the key never appears.
                2 ->
                    title = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> subtitle = subtitleAdapter.fromJson(reader)
                4 -> icon = iconAdapter.fromJson(reader)
                -1 -> {
                    // skipName must come before skipValue so that the reader consumes both halves
                    // of an unknown entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The arguments are passed by position, so their order must follow the constructor's
        // parameter order.
        return IconTitleSubtitleCell(
            preset,
            common,
            title ?: throw Util.missingProperty("title", "title", reader),
            subtitle,
            icon
        )
    }

    override fun toJson(writer: JsonWriter, value: IconTitleSubtitleCell?) {
        // Throws for a null cell instead of emitting JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, with icon last.
        writer.beginObject()
        writer.name("preset")
        presetAdapter.toJson(writer, value.preset)
        writer.name("common")
        commonAdapter.toJson(writer, value.common)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value.subtitle)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}
