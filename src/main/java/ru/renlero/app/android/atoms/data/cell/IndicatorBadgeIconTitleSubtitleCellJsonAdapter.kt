/*
 * Converts an IndicatorBadgeIconTitleSubtitleCell to and from a JSON object with seven keys, using
 * one child adapter per property taken from the Moshi instance at construction. fromJson matches
 * each key by its position in options, hands the value to that key's adapter and builds the cell
 * once the object ends. toJson walks the same properties in the same order. Only title is
 * required. Any other property may be missing or null.
 */
package ru.renlero.app.android.atoms.data.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.dsBadge.Badge
import ru.renlero.app.android.atoms.data.icon.Icon
import ru.renlero.app.android.atoms.data.indicator.Indicator

public class IndicatorBadgeIconTitleSubtitleCellJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IndicatorBadgeIconTitleSubtitleCell>() {
  /**
   * The position of each name is the index that selectName returns, so the when branches 0..6 in
   * fromJson depend on this order. Reordering the list without renumbering the branches would put
   * values into the wrong fields.
   */
  public val options: JsonReader.Options = JsonReader.Options.of(
      "preset",
      "common",
      "title",
      "subtitle",
      "indicator",
      "badge",
      "icon",
      )

  /**
   * Each child adapter is looked up once here and reused for every read and write. The empty set
   * means no qualifier annotations.
   */
  public val presetAdapter:
      JsonAdapter<IndicatorBadgeIconTitleSubtitleCell.IndicatorBadgeIconTitleSubtitleCellPreset> =
      moshi.adapter(IndicatorBadgeIconTitleSubtitleCell.IndicatorBadgeIconTitleSubtitleCellPreset::class.java,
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

  public val iconAdapter: JsonAdapter<Icon?> =
      moshi.adapter(Icon::class.java, emptySet(), "icon")

  /**
   * The capacity of 57 is exactly the result length: 21 characters of prefix, 35 of the class name
   * and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("IndicatorBadgeIconTitleSubtitleCell").append(')') }

  /**
   * Every local starts as null. If a key repeats, each occurrence reassigns the local, so the last
   * value wins.
   */
  override fun fromJson(reader: JsonReader): IndicatorBadgeIconTitleSubtitleCell {
    var preset:
        IndicatorBadgeIconTitleSubtitleCell.IndicatorBadgeIconTitleSubtitleCellPreset? = null
    var common: CommonCellSettings? = null
    var title: CommonAtomLabel? = null
    var subtitle: CommonAtomLabel? = null
    var indicator: Indicator? = null
    var badge: Badge? = null
    var icon: Icon? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options.
      when (reader.selectName(options)) {
        0 -> {
          preset = presetAdapter.fromJson(reader)
        }
        1 -> {
          common = commonAdapter.fromJson(reader)
        }
        2 -> {
          // An explicit "title": null fails here at once, whereas an absent title is only detected
          // after the whole object has been read.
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
        6 -> {
          icon = iconAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value must both be consumed to keep the reader aligned. For example,
          // an extra "foo": {"a": 1} is dropped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any property except title can stay null if its key never appeared.
    return IndicatorBadgeIconTitleSubtitleCell(
        preset = preset,
        common = common,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle,
        indicator = indicator,
        badge = badge,
        icon = icon,
        )
  }

  /**
   * A null cell is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: IndicatorBadgeIconTitleSubtitleCell?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All seven names are always written in the options order, even when a value is null. With
    // Moshi's JsonWriter, whether a null pair actually appears depends on the writer's
    // serializeNulls setting.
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
    writer.name("icon")
    iconAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }
}
