/*
 * Converts CheckboxTitleSubtitleCell to and from a JSON object keyed preset, common, title,
 * subtitle and checkbox, delegating each value to a nested adapter obtained from Moshi when this
 * adapter is built. fromJson collects values into nullable locals in whatever order the keys
 * appear, skips unknown keys, and constructs the cell once the object closes, insisting only on
 * title. toJson writes the same five keys in a fixed order.
 */
package ru.renlero.app.android.atoms.data.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.selectionControls.checkbox.CheckBox

internal class CheckboxTitleSubtitleCellJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckboxTitleSubtitleCell>() {
    /**
     * selectName returns a key's position in this list, so the numbers in the when branches of
     * fromJson must keep matching this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("preset", "common", "title", "subtitle",
            "checkbox")

    /**
     * The trailing string names the property in Moshi's error messages for this adapter.
     */
    private val presetAdapter: JsonAdapter<CheckboxTitleSubtitleCell.CheckboxTitleSubtitleCellPreset> =
            moshi.adapter(CheckboxTitleSubtitleCell.CheckboxTitleSubtitleCellPreset::class.java, emptySet(),
            "preset")

    private val commonAdapter: JsonAdapter<CommonCellSettings> =
            moshi.adapter(CommonCellSettings::class.java, emptySet(), "common")

    private val titleAdapter: JsonAdapter<CommonAtomLabel> =
            moshi.adapter(CommonAtomLabel::class.java, emptySet(), "title")

    private val subtitleAdapter: JsonAdapter<CommonAtomLabel> =
            moshi.adapter(CommonAtomLabel::class.java, emptySet(), "subtitle")

    private val checkboxAdapter: JsonAdapter<CheckBox> =
            moshi.adapter(CheckBox::class.java, emptySet(), "checkbox")

    /**
     * Capacity 47 fits the result exactly: a 21-character prefix, the 25-character class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("CheckboxTitleSubtitleCell").append(')') }

    override fun fromJson(reader: JsonReader): CheckboxTitleSubtitleCell {
        var preset: CheckboxTitleSubtitleCell.CheckboxTitleSubtitleCellPreset? = null
        var common: CommonCellSettings? = null
        var title: CommonAtomLabel? = null
        var subtitle: CommonAtomLabel? = null
        var checkbox: CheckBox? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 ->
                    preset = this.presetAdapter.fromJson(reader)
                1 ->
                    common = this.commonAdapter.fromJson(reader)
                // Title is the one required field, so a JSON null for it throws here instead of
                // being stored.
                2 ->
                    title = this.titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                3 ->
                    subtitle = this.subtitleAdapter.fromJson(reader)
                4 ->
                    checkbox = this.checkboxAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well as the name, so the reader ends up at the next
                    // key whatever the shape of the ignored value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A title key missing from the input leaves the local null and throws here, while the
        // other four properties stay null when their keys are missing.
        return CheckboxTitleSubtitleCell(
            preset = preset,
            common = common,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
            checkbox = checkbox
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckboxTitleSubtitleCell?) {
        // Null input is refused rather than written as JSON null; nullSafe() is the wrapper that
        // handles null values.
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
        writer.name("checkbox")
        this.checkboxAdapter.toJson(writer, value_.checkbox)
        writer.endObject()
    }
}
