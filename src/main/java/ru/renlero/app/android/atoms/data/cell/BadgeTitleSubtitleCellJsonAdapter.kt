/*
 * Converts a CheckboxTitleSubtitleCell's sibling, BadgeTitleSubtitleCell, to and from a JSON
 * object with five keys, passing each value to a nested adapter that Moshi resolves once at
 * construction. Reading fills nullable locals as keys arrive in any order, then builds the cell,
 * and only title is required. Writing always emits all five keys in the same fixed order.
 */
package ru.renlero.app.android.atoms.data.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.dsBadge.Badge

internal class BadgeTitleSubtitleCellJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BadgeTitleSubtitleCell>() {
    /**
     * The position of each key here is the index selectName returns and the when branches in
     * fromJson match, so reordering the keys means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("preset", "common", "title", "subtitle",
            "badge")

    /**
     * The last argument is the property name Moshi quotes in error messages raised through this
     * adapter.
     */
    private val presetAdapter: JsonAdapter<BadgeTitleSubtitleCell.BadgeTitleSubtitleCellPreset> =
            moshi.adapter(BadgeTitleSubtitleCell.BadgeTitleSubtitleCellPreset::class.java, emptySet(),
            "preset")

    private val commonAdapter: JsonAdapter<CommonCellSettings> =
            moshi.adapter(CommonCellSettings::class.java, emptySet(), "common")

    private val titleAdapter: JsonAdapter<CommonAtomLabel> =
            moshi.adapter(CommonAtomLabel::class.java, emptySet(), "title")

    private val subtitleAdapter: JsonAdapter<CommonAtomLabel> =
            moshi.adapter(CommonAtomLabel::class.java, emptySet(), "subtitle")

    private val badgeAdapter: JsonAdapter<Badge> =
            moshi.adapter(Badge::class.java, emptySet(), "badge")

    /**
     * Capacity 44 is the exact output length: 21 characters of prefix, 22 of class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("BadgeTitleSubtitleCell").append(')') }

    override fun fromJson(reader: JsonReader): BadgeTitleSubtitleCell {
        var preset: BadgeTitleSubtitleCell.BadgeTitleSubtitleCellPreset? = null
        var common: CommonCellSettings? = null
        var title: CommonAtomLabel? = null
        var subtitle: CommonAtomLabel? = null
        var badge: Badge? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 ->
                    preset = this.presetAdapter.fromJson(reader)
                1 ->
                    common = this.commonAdapter.fromJson(reader)
                // An explicit JSON null for title fails here, while a title key that never appears
                // is caught only after the loop.
                2 ->
                    title = this.titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                3 ->
                    subtitle = this.subtitleAdapter.fromJson(reader)
                4 ->
                    badge = this.badgeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the input leave their locals null, which the constructor takes for
        // every property except title.
        return BadgeTitleSubtitleCell(
            preset = preset,
            common = common,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
            badge = badge
        )
    }

    override fun toJson(writer: JsonWriter, value_: BadgeTitleSubtitleCell?) {
        // A null cell is rejected instead of being written; callers that need null output wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preset")
        this.presetAdapter.toJson(writer, value_.preset)
        writer.name("common")
        this.commonAdapter.toJson(writer, value_.common)
        writer.name("title")
        this.titleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        this.subtitleAdapter.toJson(writer, value_.subtitle)
        writer.name("badge")
        this.badgeAdapter.toJson(writer, value_.badge)
        writer.endObject()
    }
}
