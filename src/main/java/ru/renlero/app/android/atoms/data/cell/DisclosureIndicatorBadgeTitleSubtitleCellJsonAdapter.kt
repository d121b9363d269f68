/*
 * Reads and writes DisclosureIndicatorBadgeTitleSubtitleCell as a JSON object through Moshi.
 * Construction resolves a delegate adapter for each of the seven properties, and both directions
 * pass each key's value through that delegate. fromJson accepts keys in any order and skips
 * unknown ones, and it fails if title is null or absent. toJson writes all seven keys in one fixed
 * order.
 */
package ru.renlero.app.android.atoms.data.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import ru.renlero.app.android.atoms.`data`.cell.DisclosureIndicatorBadgeTitleSubtitleCell.DisclosureIndicatorBadgeTitleSubtitleCellPreset
import ru.renlero.app.android.atoms.data.common.CommonAtomIcon
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.dsBadge.Badge
import ru.renlero.app.android.atoms.data.indicator.Indicator

public class DisclosureIndicatorBadgeTitleSubtitleCellJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DisclosureIndicatorBadgeTitleSubtitleCell>() {
  /**
   * Each name's index in this list selects a branch in fromJson, so adding, removing or reordering
   * names must be mirrored there. For example, "indicator" is index 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preset", "common", "title",
      "subtitle", "disclosureIcon", "indicator", "badge")

  /**
   * These delegates are fetched from the Moshi instance once per adapter, and the trailing string
   * names the property in Moshi's lookup error messages.
   */
  private val presetAdapter:
      JsonAdapter<DisclosureIndicatorBadgeTitleSubtitleCellPreset> =
      moshi.adapter(DisclosureIndicatorBadgeTitleSubtitleCellPreset::class.java, emptySet(),
      "preset")

  private val commonAdapter: JsonAdapter<CommonCellSettings> =
      moshi.adapter(CommonCellSettings::class.java, emptySet(), "common")

  private val titleAdapter: JsonAdapter<CommonAtomLabel> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "title")

  /**
   * The delegates from subtitle onward are declared nullable, so a JSON null is stored as null
   * without raising an error.
   */
  private val subtitleAdapter: JsonAdapter<CommonAtomLabel?> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "subtitle")

  private val disclosureIconAdapter: JsonAdapter<CommonAtomIcon?> =
      moshi.adapter(CommonAtomIcon::class.java, emptySet(), "disclosureIcon")

  private val indicatorAdapter: JsonAdapter<Indicator?> =
      moshi.adapter(Indicator::class.java, emptySet(), "indicator")

  private val badgeAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java, emptySet(),
      "badge")

  /**
   * Values collect into nullable locals as the keys are read. A key that repeats keeps its last
   * value.
   */
  override fun fromJson(reader: JsonReader): DisclosureIndicatorBadgeTitleSubtitleCell {
    var preset: DisclosureIndicatorBadgeTitleSubtitleCellPreset? = null
    var common: CommonCellSettings? = null
    var title: CommonAtomLabel? = null
    var subtitle: CommonAtomLabel? = null
    var disclosureIcon: CommonAtomIcon? = null
    var indicator: Indicator? = null
    var badge: Badge? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> preset = presetAdapter.fromJson(reader)
        1 -> common = commonAdapter.fromJson(reader)
        // This covers a title key that is present but null. A title key that never appears is
        // caught later, when the cell is constructed.
        2 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> subtitle = subtitleAdapter.fromJson(reader)
        4 -> disclosureIcon = disclosureIconAdapter.fromJson(reader)
        5 -> indicator = indicatorAdapter.fromJson(reader)
        6 -> badge = badgeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // preset, common and the optional parts are passed through as read, so they are null when
    // their keys were missing.
    return DisclosureIndicatorBadgeTitleSubtitleCell(
        preset = preset,
        common = common,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle,
        disclosureIcon = disclosureIcon,
        indicator = indicator,
        badge = badge
    )
  }

  /**
   * A null cell is rejected outright rather than written as JSON null. Nullable callers need the
   * nullSafe wrapper that the message names.
   */
  override fun toJson(writer: JsonWriter, value_: DisclosureIndicatorBadgeTitleSubtitleCell?) {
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
    writer.endObject()
  }

  /**
   * 63 matches the final length exactly: the 21-character prefix, the 41-character type name and
   * the closing parenthesis.
   */
  override fun toString(): String =
      buildString(63) {
        append("GeneratedJsonAdapter(")
        append("DisclosureIndicatorBadgeTitleSubtitleCell")
        append(')')
      }
}
