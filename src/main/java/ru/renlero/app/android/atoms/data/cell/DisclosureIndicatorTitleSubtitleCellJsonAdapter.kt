/*
 * Converts a DisclosureIndicatorTitleSubtitleCell to and from a JSON object with Moshi, handing
 * each of its six fields to a per-field adapter built from the Moshi instance. fromJson accepts
 * keys in any order, matches them by position against the options table, skips unknown keys and
 * requires only title. toJson writes all six names in one fixed order.
 */
package ru.renlero.app.android.atoms.data.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.cell.DisclosureIndicatorTitleSubtitleCell.DisclosureIndicatorTitleSubtitleCellPreset
import ru.renlero.app.android.atoms.data.common.CommonAtomIcon
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.indicator.Indicator

class DisclosureIndicatorTitleSubtitleCellJsonAdapter(moshi: Moshi) : JsonAdapter<DisclosureIndicatorTitleSubtitleCell>() {

    /**
     * selectName returns a position in this list, so the order must match the when branches in
     * fromJson; for example "title" is 2 and "indicator" is 5.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "preset", "common", "title", "subtitle", "disclosureIcon", "indicator"
    )

    /**
     * Each field adapter is resolved once when this adapter is built and then reused by every
     * fromJson and toJson call.
     */
    val presetAdapter: JsonAdapter<DisclosureIndicatorTitleSubtitleCellPreset?> = moshi
        .adapter(DisclosureIndicatorTitleSubtitleCellPreset::class.java, emptySet(), "preset")

    val commonAdapter: JsonAdapter<CommonCellSettings?> = moshi
        .adapter(CommonCellSettings::class.java, emptySet(), "common")

    val titleAdapter: JsonAdapter<CommonAtomLabel?> = moshi
        .adapter(CommonAtomLabel::class.java, emptySet(), "title")

    val subtitleAdapter: JsonAdapter<CommonAtomLabel?> = moshi
        .adapter(CommonAtomLabel::class.java, emptySet(), "subtitle")

    val disclosureIconAdapter: JsonAdapter<CommonAtomIcon?> = moshi
        .adapter(CommonAtomIcon::class.java, emptySet(), "disclosureIcon")

    val indicatorAdapter: JsonAdapter<Indicator?> = moshi
        .adapter(Indicator::class.java, emptySet(), "indicator")

    override fun fromJson(reader: JsonReader): DisclosureIndicatorTitleSubtitleCell {
        reader.beginObject()
        var preset: DisclosureIndicatorTitleSubtitleCellPreset? = null
        var common: CommonCellSettings? = null
        var title: CommonAtomLabel? = null
        var subtitle: CommonAtomLabel? = null
        var disclosureIcon: CommonAtomIcon? = null
        var indicator: Indicator? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key needs both its name and its value consumed so the reader is
                    // left at the next key rather than inside the skipped value.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> preset = presetAdapter.fromJson(reader)
                1 -> common = commonAdapter.fromJson(reader)
                // An explicit JSON null for title fails here at once, while every other field
                // keeps a null.
                2 -> title = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> subtitle = subtitleAdapter.fromJson(reader)
                4 -> disclosureIcon = disclosureIconAdapter.fromJson(reader)
                5 -> indicator = indicatorAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // A title key that never appeared is reported here as missing, while absent optional
        // fields stay null.
        return DisclosureIndicatorTitleSubtitleCell(
            preset = preset,
            common = common,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
            disclosureIcon = disclosureIcon,
            indicator = indicator
        )
    }

    override fun toJson(writer: JsonWriter, value_: DisclosureIndicatorTitleSubtitleCell?) {
        // A null cell is rejected instead of being written as JSON null, so nullable values need
        // the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Keys are written in options order, whatever order they had when read.
        writer.beginObject()
        writer.name("preset")
        presetAdapter.toJson(writer, value_.preset)
        writer.name("common")
        commonAdapter.toJson(writer, value_.common)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value_.subtitle)
        writer.name("disclosureIcon")
        disclosureIconAdapter.toJson(writer, value_.disclosureIcon)
        writer.name("indicator")
        indicatorAdapter.toJson(writer, value_.indicator)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DisclosureIndicatorTitleSubtitleCell)"
}
