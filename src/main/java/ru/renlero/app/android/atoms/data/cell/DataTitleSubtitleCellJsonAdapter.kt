/*
 * Converts a JSON object to and from DataTitleSubtitleCell using Moshi's streaming reader and
 * writer. The adapter resolves three child adapters from the supplied Moshi once, at construction,
 * and fromJson and toJson delegate each field's value to them. Reading matches each key against a
 * fixed list of names and ignores unknown keys. It stores each value in a local variable and
 * builds the cell once the object has been read. "title", "subtitle" and "data" are required and
 * non-null, while "preset" and "common" may be absent.
 */
package ru.renlero.app.android.atoms.data.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel

/**
 * [JsonAdapter] for [DataTitleSubtitleCell].
 */
class DataTitleSubtitleCellJsonAdapter(moshi: Moshi) :
    JsonAdapter<DataTitleSubtitleCell>() {

    /**
     * The position of each name here is the index that selectName returns, and the branches in
     * fromJson rely on it, so reordering this list would route values to the wrong fields.
     */
    val keyOptions: JsonReader.Options = JsonReader.Options.of(
        "preset",
        "common",
        "title",
        "subtitle",
        "data",
    )

    val presetAdapter: JsonAdapter<DataTitleSubtitleCell.DataTitleSubtitleCellPreset> =
        moshi.adapter(DataTitleSubtitleCell.DataTitleSubtitleCellPreset::class.java, emptySet(), "preset")
    val commonAdapter: JsonAdapter<CommonCellSettings> =
        moshi.adapter(CommonCellSettings::class.java, emptySet(), "common")
    /**
     * A single label adapter serves the title, subtitle and data keys, because all three hold a
     * CommonAtomLabel.
     */
    val labelAdapter: JsonAdapter<CommonAtomLabel> =
        moshi.adapter(CommonAtomLabel::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): DataTitleSubtitleCell {
        var preset: DataTitleSubtitleCell.DataTitleSubtitleCellPreset? = null
        var common: CommonCellSettings? = null
        var titleAtom: CommonAtomLabel? = null
        var subtitleAtom: CommonAtomLabel? = null
        var dataAtom: CommonAtomLabel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name that is not in keyOptions. That branch skips both
            // the name and its value, so a key such as "extra" is ignored without failing.
            when (reader.selectName(keyOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A missing or null preset or common stays null and is passed to the
                    // constructor unchanged.
                    preset = presetAdapter.fromJson(reader)
                }
                1 -> {
                    common = commonAdapter.fromJson(reader)
                }
                2 -> {
                    titleAtom = labelAdapter.fromJson(reader)
                    // An explicit JSON null for a required label fails at once with a
                    // JsonDataException, instead of waiting for the missing-property check.
                    if (titleAtom == null) throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader,
                    )
                }
                3 -> {
                    subtitleAtom = labelAdapter.fromJson(reader)
                    if (subtitleAtom == null) throw Util.unexpectedNull(
                        "subtitle",
                        "subtitle",
                        reader,
                    )
                }
                4 -> {
                    dataAtom = labelAdapter.fromJson(reader)
                    if (dataAtom == null) throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader,
                    )
                }
            }
        }
        reader.endObject()

        // Required keys are checked only after the whole object has been read. For example,
        // {"title":…,"subtitle":…} fails here with data reported as missing.
        val titleAtom2 = titleAtom ?: throw Util.missingProperty("title", "title", reader)
        val subtitleAtom2 =
            subtitleAtom ?: throw Util.missingProperty("subtitle", "subtitle", reader)
        val dataAtom2 = dataAtom ?: throw Util.missingProperty("data_", "data", reader)
        return DataTitleSubtitleCell(preset, common, titleAtom2, subtitleAtom2, dataAtom2)
    }

    override fun toJson(writer: JsonWriter, value: DataTitleSubtitleCell?) {
        // The adapter rejects a null value outright, so callers that need to write nulls must wrap
        // it with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written, in a fixed order, whatever order the input used.
        writer.beginObject()
        writer.name("preset")
        presetAdapter.toJson(writer, value.w)
        writer.name("common")
        commonAdapter.toJson(writer, value.x)
        writer.name("title")
        labelAdapter.toJson(writer, value.y)
        writer.name("subtitle")
        labelAdapter.toJson(writer, value.z)
        writer.name("data")
        labelAdapter.toJson(writer, value.A)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("DataTitleSubtitleCell")
        append(')')
    }
}
