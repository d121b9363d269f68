/*
 * Converts an IndicatorBadgeTitleSubtitleCell to and from a JSON object with six keys: preset,
 * common, title, subtitle, indicator and badge. fromJson collects each recognised key through its
 * own child adapter, skips unknown keys and builds the cell after the object closes. toJson emits
 * the same keys in the same order. A title is required in both directions. Every other property is
 * optional.
 */
package ru.renlero.app.android.atoms.data.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.dsBadge.Badge
import ru.renlero.app.android.atoms.data.indicator.Indicator

public class IndicatorBadgeTitleSubtitleCellJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IndicatorBadgeTitleSubtitleCell>() {
  /**
   * selectName reports a match as its index in this list, which must line up with the when
   * branches 0..5 below.
   */
  public val options: JsonReader.Options = JsonReader.Options.of(
      "preset",
      "common",
      "title",
      "subtitle",
      "indicator",
      "badge",
      )

  /**
   * The child adapters are fetched from Moshi once, with no qualifier annotations, and shared by
   * all calls.
   */
  public val presetAdapter:
      JsonAdapter<IndicatorBadgeTitleSubtitleCell.IndicatorBadgeTitleSubtitleCellPreset> =
      moshi.adapter(IndicatorBadgeTitleSubtitleCell.IndicatorBadgeTitleSubtitleCellPreset::class.java,
      emptySet(), "preset")

  public val commonAdapter: JsonAdapter<CommonCellSettings?> =
      moshi.adapter(CommonCellSettings::class.java, emptySet(), "common")

  public val titleAdapter: JsonAdapter<CommonAtomLabel> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "title")

  public val subtitleAdapter: JsonAdapter<CommonAtomLabel?> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "subtitle")

  public val indicatorAdapter: JsonAdapter<Indicator?> =
      moshi.adapter(Indicator::class.java, emptySet(), "indicator")

  public val badgeAdapter: JsonAdapter<Badge?> =
      moshi.adapter(Badge::class.java, emptySet(), "badge")

  /**
   * 53 characters fit exactly: 21 for the prefix, 31 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("IndicatorBadgeTitleSubtitleCell").append(')') }

  /**
   * Fields are gathered as nullable locals while reading. A key that appears twice keeps its later
   * value.
   */
  override fun fromJson(reader: JsonReader): IndicatorBadgeTitleSubtitleCell {
    var preset: IndicatorBadgeTitleSubtitleCell.IndicatorBadgeTitleSubtitleCellPreset? = null
    var common: CommonCellSettings? = null
    var title: CommonAtomLabel? = null
    var subtitle: CommonAtomLabel? = null
    var indicator: Indicator? = null
    var badge: Badge? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          preset = presetAdapter.fromJson(reader)
        }
        1 -> {
          common = commonAdapter.fromJson(reader)
        }
        2 -> {
          // A title present as null throws unexpectedNull here. A title that is absent throws
          // missingProperty at construction instead.
          title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        3 -> {
          subtitle = subtitleAdapter.fromJson(reader)
        }
        4 -> {
          indicator = indicatorAdapter.fromJson(reader)
        }
        5 -> {
          badge = badgeAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key, so
          // unrecognised keys are ignored without error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IndicatorBadgeTitleSubtitleCell(
        preset = preset,
        common = common,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle,
        indicator = indicator,
        badge = badge,
        )
  }

  /**
   * Passing null throws. Callers that need nullable output use nullSafe() on this adapter.
   */
  override fun toJson(writer: JsonWriter, value_: IndicatorBadgeTitleSubtitleCell?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null properties are still passed to their adapters after their names, so null handling
    // follows the writer's serializeNulls setting.
    writer.name("preset")
    presetAdapter.toJson(writer, value_.preset)
    writer.name("common")
    commonAdapter.toJson(writer, value_.common)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    subtitleAdapter.toJson(writer, value_.subtitle)
    writer.name("indicator")
    indicatorAdapter.toJson(writer, value_.indicator)
    writer.name("badge")
    badgeAdapter.toJson(writer, value_.badge)
    writer.endObject()
  }
}
