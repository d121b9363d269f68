/*
 * Converts BadgeIconTitleSubtitleCell to and from a JSON object with Moshi. fromJson collects each
 * recognised key through its own adapter and skips unknown keys. It then calls the constructor
 * with every property. Only title must be present and non-null; any absent optional key becomes
 * null. toJson writes all six names in options order. The Icon used here is the one from the icon
 * package, not the button package's Icon.
 */
package ru.renlero.app.android.atoms.data.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.dsBadge.Badge
import ru.renlero.app.android.atoms.data.icon.Icon

class BadgeIconTitleSubtitleCellJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BadgeIconTitleSubtitleCell>() {
    /**
     * selectName returns the position in this list, from 0 for preset to 5 for badge, and the
     * branches in fromJson rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("preset", "common", "title",
            "subtitle", "icon", "badge")

    private val presetAdapter: JsonAdapter<BadgeIconTitleSubtitleCell.BadgeIconTitleSubtitleCellPreset?> =
            moshi.adapter(BadgeIconTitleSubtitleCell.BadgeIconTitleSubtitleCellPreset::class.java,
                    emptySet(), "preset")

    private val commonAdapter: JsonAdapter<CommonCellSettings?> = moshi.adapter(CommonCellSettings::class.java,
            emptySet(), "common")

    /**
     * Non-null adapter because title is required.
     */
    private val titleAdapter: JsonAdapter<CommonAtomLabel> = moshi.adapter(CommonAtomLabel::class.java,
            emptySet(), "title")

    private val subtitleAdapter: JsonAdapter<CommonAtomLabel?> = moshi.adapter(CommonAtomLabel::class.java,
            emptySet(), "subtitle")

    private val iconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(),
            "icon")

    private val badgeAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java, emptySet(),
            "badge")

    /**
     * This adapter keeps no bit mask and passes all six values to the constructor explicitly. An
     * absent optional key therefore yields null rather than any constructor default.
     */
    override fun fromJson(reader: JsonReader): BadgeIconTitleSubtitleCell {
        var preset: BadgeIconTitleSubtitleCell.BadgeIconTitleSubtitleCellPreset? = null
        var common: CommonCellSettings? = null
        var title: CommonAtomLabel? = null
        var subtitle: CommonAtomLabel? = null
        var icon: Icon? = null
        var badge: Badge? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> preset = presetAdapter.fromJson(reader)
                1 -> common = commonAdapter.fromJson(reader)
                // An explicit null title throws unexpectedNull; if a key is repeated, the last
                // value is kept.
                2 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                3 -> subtitle = subtitleAdapter.fromJson(reader)
                4 -> icon = iconAdapter.fromJson(reader)
                5 -> badge = badgeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing title is reported with missingProperty while the object is built.
        return BadgeIconTitleSubtitleCell(
            preset = preset,
            common = common,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
            icon = icon,
            badge = badge
        )
    }

    override fun toJson(writer: JsonWriter, value: BadgeIconTitleSubtitleCell?) {
        // Null input throws; a caller must wrap this adapter with nullSafe() to get nullable
        // output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        writer.name("badge")
        badgeAdapter.toJson(writer, value.badge)
        writer.endObject()
    }

    /**
     * 48 is the exact length of GeneratedJsonAdapter(BadgeIconTitleSubtitleCell): 21 + 26 + 1
     * characters.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BadgeIconTitleSubtitleCell").append(')')
    }
}
