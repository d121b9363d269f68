/*
 * Converts IndicatorIconTitleSubtitleCell to and from a JSON object with six keys, delegating each
 * value to an adapter taken from the Moshi instance at construction. Reading matches keys against
 * a fixed option list, keeps the last value of a repeated key, skips unknown keys and builds the
 * cell after the object closes. Title is the only required property. Writing emits all six keys in
 * a fixed order.
 */
package ru.renlero.app.android.atoms.data.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.icon.Icon
import ru.renlero.app.android.atoms.data.indicator.Indicator

public class IndicatorIconTitleSubtitleCellJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IndicatorIconTitleSubtitleCell>() {
  /**
   * The position in this list is the index selectName returns, so the when branches in fromJson
   * must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preset", "common", "title",
      "subtitle", "indicator", "icon")

  private val presetAdapter: JsonAdapter<IndicatorIconTitleSubtitleCell.IndicatorIconTitleSubtitleCellPreset?> =
      moshi.adapter(IndicatorIconTitleSubtitleCell.IndicatorIconTitleSubtitleCellPreset::class.java,
      emptySet(), "preset")

  private val commonAdapter: JsonAdapter<CommonCellSettings?> =
      moshi.adapter(CommonCellSettings::class.java, emptySet(), "common")

  private val titleAdapter: JsonAdapter<CommonAtomLabel> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "title")

  private val subtitleAdapter: JsonAdapter<CommonAtomLabel?> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "subtitle")

  private val indicatorAdapter: JsonAdapter<Indicator?> =
      moshi.adapter(Indicator::class.java, emptySet(), "indicator")

  private val iconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(), "icon")

  public override fun fromJson(reader: JsonReader): IndicatorIconTitleSubtitleCell {
    var preset: IndicatorIconTitleSubtitleCell.IndicatorIconTitleSubtitleCellPreset? = null
    var common: CommonCellSettings? = null
    var title: CommonAtomLabel? = null
    var subtitle: CommonAtomLabel? = null
    var indicator: Indicator? = null
    var icon: Icon? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> preset = presetAdapter.fromJson(reader)
        1 -> common = commonAdapter.fromJson(reader)
        // An explicit JSON null for title fails here at once; an absent title key is caught only
        // after the loop.
        2 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> subtitle = subtitleAdapter.fromJson(reader)
        4 -> indicator = indicatorAdapter.fromJson(reader)
        5 -> icon = iconAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value has to be skipped as well as the name, or the next selectName would land on
          // that value instead of a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Title is still null here only if its key never appeared, which raises missingProperty; the
    // other five stay null when absent.
    return IndicatorIconTitleSubtitleCell(
        preset = preset,
        common = common,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle,
        indicator = indicator,
        icon = icon
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: IndicatorIconTitleSubtitleCell?) {
    // A null cell is rejected rather than written as JSON null; nullSafe wraps the adapter to
    // allow that.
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
    writer.name("icon")
    iconAdapter.toJson(writer, value.icon)
    writer.endObject()
  }

  /**
   * A capacity of 52 is the exact result length: 21 for the prefix, 30 for the type name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("IndicatorIconTitleSubtitleCell").append(')')
    }
}
