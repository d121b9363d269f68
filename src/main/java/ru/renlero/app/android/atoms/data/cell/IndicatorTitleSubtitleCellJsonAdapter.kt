/*
 * Reads and writes IndicatorTitleSubtitleCell as a JSON object with five keys, using one adapter
 * per property obtained from Moshi when constructed. fromJson collects values into local variables
 * in any key order, with a repeated key overwriting the earlier value and unknown keys skipped. It
 * checks the required title only after endObject. toJson writes the keys in the same order as the
 * option list.
 */
package ru.renlero.app.android.atoms.data.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.indicator.Indicator

public class IndicatorTitleSubtitleCellJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IndicatorTitleSubtitleCell>() {
  /**
   * The indices 0 to 4 in fromJson refer to these names by position, so adding or reordering a key
   * means changing both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preset", "common", "title",
      "subtitle", "indicator")

  private val presetAdapter: JsonAdapter<IndicatorTitleSubtitleCell.IndicatorTitleSubtitleCellPreset?>
      = moshi.adapter(IndicatorTitleSubtitleCell.IndicatorTitleSubtitleCellPreset::class.java,
      emptySet(), "preset")

  private val commonAdapter: JsonAdapter<CommonCellSettings?> =
      moshi.adapter(CommonCellSettings::class.java, emptySet(), "common")

  private val titleAdapter: JsonAdapter<CommonAtomLabel> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "title")

  private val subtitleAdapter: JsonAdapter<CommonAtomLabel?> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "subtitle")

  private val indicatorAdapter: JsonAdapter<Indicator?> =
      moshi.adapter(Indicator::class.java, emptySet(), "indicator")

  public override fun fromJson(reader: JsonReader): IndicatorTitleSubtitleCell {
    var preset: IndicatorTitleSubtitleCell.IndicatorTitleSubtitleCellPreset? = null
    var common: CommonCellSettings? = null
    var title: CommonAtomLabel? = null
    var subtitle: CommonAtomLabel? = null
    var indicator: Indicator? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> preset = presetAdapter.fromJson(reader)
        1 -> common = commonAdapter.fromJson(reader)
        // A present but null title throws unexpectedNull immediately, naming both the property and
        // the JSON key.
        2 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> subtitle = subtitleAdapter.fromJson(reader)
        4 -> indicator = indicatorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName leaves the value unread, so skipValue must follow to keep the reader
          // positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing title throws missingProperty; preset, common, subtitle and indicator may be absent
    // and become null.
    return IndicatorTitleSubtitleCell(
        preset = preset,
        common = common,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle,
        indicator = indicator
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: IndicatorTitleSubtitleCell?) {
    // The declared parameter is nullable, but this adapter refuses null and points to nullSafe
    // instead.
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
    writer.name("indicator")
    indicatorAdapter.toJson(writer, value.indicator)
    writer.endObject()
  }

  /**
   * 48 equals the built length: 21 characters of prefix, 26 of type name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("IndicatorTitleSubtitleCell").append(')')
    }
}
