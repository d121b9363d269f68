/*
 * Converts DisclosureBadgeTitleSubtitleCell to and from a JSON object with Moshi, covering six
 * properties: preset, common, title, subtitle, disclosureIcon and badge. The delegate adapters are
 * fetched once, in the constructor. fromJson fills local variables key by key and then calls the
 * cell's constructor with named arguments, and toJson writes the same six keys in a fixed order.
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

class DisclosureBadgeTitleSubtitleCellJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DisclosureBadgeTitleSubtitleCell>() {
  /**
   * selectName returns each name's position in this list, and the branches in fromJson rely on
   * these index values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preset", "common", "title",
      "subtitle", "disclosureIcon", "badge")

  private val presetAdapter: JsonAdapter<DisclosureBadgeTitleSubtitleCell.DisclosureBadgeTitleSubtitleCellPreset?>
      = moshi.adapter(DisclosureBadgeTitleSubtitleCell.DisclosureBadgeTitleSubtitleCellPreset::class.java,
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

  /**
   * Properties whose keys are absent stay null. A repeated key keeps the last value read.
   */
  public override fun fromJson(reader: JsonReader): DisclosureBadgeTitleSubtitleCell? {
    var preset: DisclosureBadgeTitleSubtitleCell.DisclosureBadgeTitleSubtitleCellPreset? = null
    var common: CommonCellSettings? = null
    var title: CommonAtomLabel? = null
    var subtitle: CommonAtomLabel? = null
    var disclosureIcon: CommonAtomIcon? = null
    var badge: Badge? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1, and their name and value are both consumed so that reading
      // continues at the next key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> preset = presetAdapter.fromJson(reader)
        1 -> common = commonAdapter.fromJson(reader)
        // Only title rejects an explicit null. The other delegates' results are stored as they
        // are.
        2 -> title = titleAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        3 -> subtitle = subtitleAdapter.fromJson(reader)
        4 -> disclosureIcon = disclosureIconAdapter.fromJson(reader)
        5 -> badge = badgeAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return DisclosureBadgeTitleSubtitleCell(
        preset = preset,
        common = common,
        title = title ?: throw missingProperty("title", "title", reader),
        subtitle = subtitle,
        disclosureIcon = disclosureIcon,
        badge = badge)
  }

  /**
   * Rejects a null cell. Wrapping this adapter with nullSafe makes nulls pass through instead.
   */
  public override fun toJson(writer: JsonWriter, value: DisclosureBadgeTitleSubtitleCell?) {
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
    writer.endObject()
  }

  /**
   * The capacity is 54: the 21-character prefix, the 32-character class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("DisclosureBadgeTitleSubtitleCell").append(')') }
}
