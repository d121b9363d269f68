/*
 * Converts DisclosureIndicatorBadgeIconTitleSubtitleCell to and from a JSON object with Moshi. The
 * constructor asks the given Moshi instance for one delegate adapter per property. fromJson and
 * toJson then send each JSON key through its matching delegate. Reading gathers values into local
 * variables in whatever key order the JSON uses, and builds the cell only after the object closes.
 * Only title is required, and writing emits all eight keys in a fixed order.
 */
package ru.renlero.app.android.atoms.data.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import ru.renlero.app.android.atoms.`data`.cell.DisclosureIndicatorBadgeIconTitleSubtitleCell.DisclosureIndicatorBadgeIconTitleSubtitleCellPreset
import ru.renlero.app.android.atoms.data.common.CommonAtomIcon
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.dsBadge.Badge
import ru.renlero.app.android.atoms.data.icon.Icon
import ru.renlero.app.android.atoms.data.indicator.Indicator

public class DisclosureIndicatorBadgeIconTitleSubtitleCellJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DisclosureIndicatorBadgeIconTitleSubtitleCell>() {
  /**
   * The position of each name here is the index that selectName returns, so this list must stay in
   * step with the branches in fromJson. For example, "badge" sits at position 6 and goes to
   * badgeAdapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preset", "common", "title",
      "subtitle", "disclosureIcon", "indicator", "badge", "icon")

  /**
   * Delegates are looked up once, when this adapter is constructed. The last argument is the
   * property name Moshi uses if that lookup fails.
   */
  private val presetAdapter: JsonAdapter<DisclosureIndicatorBadgeIconTitleSubtitleCellPreset> =
      moshi.adapter(DisclosureIndicatorBadgeIconTitleSubtitleCellPreset::class.java, emptySet(),
      "preset")

  private val commonAdapter: JsonAdapter<CommonCellSettings> =
      moshi.adapter(CommonCellSettings::class.java, emptySet(), "common")

  private val titleAdapter: JsonAdapter<CommonAtomLabel> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "title")

  /**
   * Unlike titleAdapter, this adapter and the ones below are typed as nullable, so a JSON null
   * simply becomes a null field.
   */
  private val subtitleAdapter: JsonAdapter<CommonAtomLabel?> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "subtitle")

  private val disclosureIconAdapter: JsonAdapter<CommonAtomIcon?> =
      moshi.adapter(CommonAtomIcon::class.java, emptySet(), "disclosureIcon")

  private val indicatorAdapter: JsonAdapter<Indicator?> =
      moshi.adapter(Indicator::class.java, emptySet(), "indicator")

  private val badgeAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java, emptySet(),
      "badge")

  private val iconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(), "icon")

  /**
   * Keys may arrive in any order. If a key appears twice, the later value replaces the earlier
   * one.
   */
  override fun fromJson(reader: JsonReader): DisclosureIndicatorBadgeIconTitleSubtitleCell {
    var preset: DisclosureIndicatorBadgeIconTitleSubtitleCellPreset? = null
    var common: CommonCellSettings? = null
    var title: CommonAtomLabel? = null
    var subtitle: CommonAtomLabel? = null
    var disclosureIcon: CommonAtomIcon? = null
    var indicator: Indicator? = null
    var badge: Badge? = null
    var icon: Icon? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> preset = presetAdapter.fromJson(reader)
        1 -> common = commonAdapter.fromJson(reader)
        // An explicit "title": null fails here immediately, while an absent title key fails only
        // once the whole object has been read.
        2 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> subtitle = subtitleAdapter.fromJson(reader)
        4 -> disclosureIcon = disclosureIconAdapter.fromJson(reader)
        5 -> indicator = indicatorAdapter.fromJson(reader)
        6 -> badge = badgeAdapter.fromJson(reader)
        7 -> icon = iconAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field except title stays null when its key was absent from the JSON.
    return DisclosureIndicatorBadgeIconTitleSubtitleCell(
        preset = preset,
        common = common,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle,
        disclosureIcon = disclosureIcon,
        indicator = indicator,
        badge = badge,
        icon = icon
    )
  }

  /**
   * Each key is written even when its value is null. Whether those nulls actually appear in the
   * output depends on the writer's settings.
   */
  override fun toJson(writer: JsonWriter, value_: DisclosureIndicatorBadgeIconTitleSubtitleCell?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    writer.name("badge")
    badgeAdapter.toJson(writer, value_.badge)
    writer.name("icon")
    iconAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  /**
   * The capacity 67 is the exact final length: 21 characters for "GeneratedJsonAdapter(", 45 for
   * the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String =
      buildString(67) {
        append("GeneratedJsonAdapter(")
        append("DisclosureIndicatorBadgeIconTitleSubtitleCell")
        append(')')
      }
}
