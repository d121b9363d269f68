/*
 * Converts DisclosureIconTitleSubtitleCell to and from a JSON object with six named properties,
 * handing each property to a delegate adapter that the Moshi instance supplies at construction.
 * Reading looks up each name in a prebuilt options table, and the returned index picks the field
 * to fill. Unknown names are skipped. Only title is required, and every other field stays null
 * when absent. Writing emits all six names in a fixed order.
 */
package ru.renlero.app.android.atoms.data.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.cell.DisclosureIconTitleSubtitleCell.DisclosureIconTitleSubtitleCellPreset
import ru.renlero.app.android.atoms.data.common.CommonAtomIcon
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.icon.Icon

class DisclosureIconTitleSubtitleCellJsonAdapter(moshi: Moshi) : JsonAdapter<DisclosureIconTitleSubtitleCell>() {

  /**
   * The order of names here fixes indexes 0 to 5 in fromJson, so reordering them without changing
   * the when branches would fill the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preset", "common", "title", "subtitle", "disclosureIcon", "icon")

  private val presetAdapter: JsonAdapter<DisclosureIconTitleSubtitleCellPreset?> =
      moshi.adapter(DisclosureIconTitleSubtitleCellPreset::class.java, emptySet(), "preset")

  private val commonAdapter: JsonAdapter<CommonCellSettings?> =
      moshi.adapter(CommonCellSettings::class.java, emptySet(), "common")

  /**
   * Typed non-null unlike the other delegates because title is the one required property, though
   * fromJson still checks its result for null.
   */
  private val titleAdapter: JsonAdapter<CommonAtomLabel> = moshi.adapter(CommonAtomLabel::class.java, emptySet(),
      "title")

  private val subtitleAdapter: JsonAdapter<CommonAtomLabel?> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "subtitle")

  private val disclosureIconAdapter: JsonAdapter<CommonAtomIcon?> =
      moshi.adapter(CommonAtomIcon::class.java, emptySet(), "disclosureIcon")

  private val iconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(), "icon")

  public override fun fromJson(reader: JsonReader): DisclosureIconTitleSubtitleCell {
    // Every local starts null, so a property missing from the JSON leaves its field null, and only
    // title is checked afterwards.
    var preset: DisclosureIconTitleSubtitleCellPreset? = null
    var common: CommonCellSettings? = null
    var title: CommonAtomLabel? = null
    var subtitle: CommonAtomLabel? = null
    var disclosureIcon: CommonAtomIcon? = null
    var icon: Icon? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> preset = presetAdapter.fromJson(reader)
        1 -> common = commonAdapter.fromJson(reader)
        2 -> {
          title = titleAdapter.fromJson(reader)
          // A title that is present but JSON null fails here, before the missing-property check
          // below.
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        3 -> subtitle = subtitleAdapter.fromJson(reader)
        4 -> disclosureIcon = disclosureIconAdapter.fromJson(reader)
        5 -> icon = iconAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is dropped whatever its shape, scalar, array or object, so the loop resumes
          // at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only when no title name appeared, for example {"subtitle":{}} throws here after the
    // object is closed.
    if (title == null) {
      throw Util.missingProperty("title", "title", reader)
    }
    return DisclosureIconTitleSubtitleCell(
        preset = preset,
        common = common,
        title = title,
        subtitle = subtitle,
        disclosureIcon = disclosureIcon,
        icon = icon
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DisclosureIconTitleSubtitleCell?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are still passed to their delegates rather than omitted, so each name is always
    // written.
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
    writer.name("icon")
    iconAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  /**
   * The argument to buildString is only the builder's starting capacity.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("DisclosureIconTitleSubtitleCell").append(')') }
}
