/*
 * Converts DisclosureBadgeIconTitleSubtitleCell to and from a JSON object with Moshi, using one
 * key per constructor property. The constructor fetches one delegate adapter per property from the
 * given Moshi once and reuses it for every call. fromJson gathers values into local variables
 * while walking the object's keys, then builds the cell. toJson writes all seven keys in a fixed
 * order.
 */
package ru.renlero.app.android.atoms.data.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ru.renlero.app.android.atoms.data.common.CommonAtomIcon
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.dsBadge.Badge
import ru.renlero.app.android.atoms.data.icon.Icon

class DisclosureBadgeIconTitleSubtitleCellJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DisclosureBadgeIconTitleSubtitleCell>() {
  /**
   * The position of each name here is the index that selectName returns, so the branches in
   * fromJson must follow this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preset", "common", "title",
      "subtitle", "disclosureIcon", "badge", "icon")

  private val presetAdapter: JsonAdapter<DisclosureBadgeIconTitleSubtitleCell.DisclosureBadgeIconTitleSubtitleCellPreset?>
      = moshi.adapter(DisclosureBadgeIconTitleSubtitleCell.DisclosureBadgeIconTitleSubtitleCellPreset::class.java,
      emptySet(), "preset")

  private val commonAdapter: JsonAdapter<CommonCellSettings?> =
      moshi.adapter(CommonCellSettings::class.java, emptySet(), "common")

  private val titleAdapter: JsonAdapter<CommonAtomLabel> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "title")

  private val subtitleAdapter: JsonAdapter<CommonAtomLabel?> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "subtitle")

  private val disclosureIconAdapter: JsonAdapter<CommonAtomIcon?> =
      moshi.adapter(CommonAtomIcon::class.java, emptySet(), "disclosureIcon")

  private val badgeAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java, emptySet(),
      "badge")

  private val iconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(),
      "icon")

  /**
   * Every local starts as null, so an absent key leaves its property null. If a key repeats, the
   * later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): DisclosureBadgeIconTitleSubtitleCell? {
    var preset: DisclosureBadgeIconTitleSubtitleCell.DisclosureBadgeIconTitleSubtitleCellPreset? =
        null
    var common: CommonCellSettings? = null
    var title: CommonAtomLabel? = null
    var subtitle: CommonAtomLabel? = null
    var disclosureIcon: CommonAtomIcon? = null
    var badge: Badge? = null
    var icon: Icon? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A return of -1 means the key is not in options. Both the name and its value are skipped so
      // that the reader stays on the next key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> preset = presetAdapter.fromJson(reader)
        1 -> common = commonAdapter.fromJson(reader)
        // An explicit JSON null for title fails here with unexpectedNull. A title key that never
        // appears fails later, when the cell is built.
        2 -> title = titleAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        3 -> subtitle = subtitleAdapter.fromJson(reader)
        4 -> disclosureIcon = disclosureIconAdapter.fromJson(reader)
        5 -> badge = badgeAdapter.fromJson(reader)
        6 -> icon = iconAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return DisclosureBadgeIconTitleSubtitleCell(
        preset = preset,
        common = common,
        title = title ?: throw missingProperty("title", "title", reader),
        subtitle = subtitle,
        disclosureIcon = disclosureIcon,
        badge = badge,
        icon = icon)
  }

  /**
   * Requires a non-null cell. Each name is written even when its property is null, and the null is
   * handed to that property's delegate adapter.
   */
  public override fun toJson(writer: JsonWriter, value: DisclosureBadgeIconTitleSubtitleCell?) {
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
    writer.name("badge")
    badgeAdapter.toJson(writer, value.badge)
    writer.name("icon")
    iconAdapter.toJson(writer, value.icon)
    writer.endObject()
  }

  /**
   * The capacity is 58: 21 characters for the prefix, 36 for the class name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("DisclosureBadgeIconTitleSubtitleCell").append(')') }
}
