/*
 * Converts a JSON object to and from DisclosureTitleSubtitleCell, using one Moshi adapter per
 * field. fromJson matches each key against the options table, collects the values into local
 * variables and skips unknown keys. It builds the cell only after the whole object has been read,
 * and it requires a title. toJson writes the five keys in a fixed order.
 */
package ru.renlero.app.android.atoms.data.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.common.CommonAtomIcon
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel

class DisclosureTitleSubtitleCellJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DisclosureTitleSubtitleCell>() {

    /**
     * The positions of the keys here are the indices that selectName returns, so the branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "preset", "common",
        "title", "subtitle",
        "disclosureIcon"
    )

    /**
     * The field adapters are resolved once, when this adapter is built, and reused for every call.
     */
    private val presetAdapter: JsonAdapter<DisclosureTitleSubtitleCellPreset> =
        moshi.adapter(DisclosureTitleSubtitleCellPreset::class.java, emptySet(), "preset")
    private val commonAdapter: JsonAdapter<CommonCellSettings> =
        moshi.adapter(CommonCellSettings::class.java, emptySet(), "common")
    private val titleAdapter: JsonAdapter<CommonAtomLabel> =
        moshi.adapter(CommonAtomLabel::class.java, emptySet(), "title")
    private val subtitleAdapter: JsonAdapter<CommonAtomLabel?> =
        moshi.adapter(CommonAtomLabel::class.java, emptySet(), "subtitle")
    private val disclosureIconAdapter: JsonAdapter<CommonAtomIcon> =
        moshi.adapter(CommonAtomIcon::class.java, emptySet(), "disclosureIcon")

    /**
     * The 49 only presizes the builder. The result is
     * GeneratedJsonAdapter(DisclosureTitleSubtitleCell).
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("DisclosureTitleSubtitleCell").append(')')
    }

    override fun fromJson(reader: JsonReader): DisclosureTitleSubtitleCell {
        var preset: DisclosureTitleSubtitleCellPreset? = null
        var common: CommonCellSettings? = null
        var title: CommonAtomLabel? = null
        var subtitle: CommonAtomLabel? = null
        var disclosureIcon: CommonAtomIcon? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> preset = presetAdapter.fromJson(reader)
                1 -> common = commonAdapter.fromJson(reader)
                // A title given as JSON null fails here with unexpectedNull. A title that is
                // absent is caught later by missingProperty.
                2 ->
                    title = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> subtitle = subtitleAdapter.fromJson(reader)
                4 -> disclosureIcon = disclosureIconAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys, such as an "extra" key, are dropped together with their
                    // values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Optional fields that never appeared in the object stay null.
        return DisclosureTitleSubtitleCell(
            preset = preset,
            common = common,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
            disclosureIcon = disclosureIcon
        )
    }

    override fun toJson(writer: JsonWriter, value: DisclosureTitleSubtitleCell?) {
        // A null cell is rejected rather than written as JSON null.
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
        writer.name("disclosureIcon")
        disclosureIconAdapter.toJson(writer, value.disclosureIcon)
        writer.endObject()
    }
}
