/*
 * Reads and writes ToggleTitleSubtitleCell as a JSON object with keys preset, common, title,
 * subtitle and toggle. Each value goes through its own Moshi adapter, built once in the
 * constructor. fromJson accepts the keys in any order and holds them in local nullable variables.
 * It builds the cell only after the object closes, so a missing title or toggle is reported at the
 * end. toJson writes all five keys in a fixed order.
 */
package ru.renlero.app.android.atoms.data.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import ru.renlero.app.android.atoms.data.cell.ToggleTitleSubtitleCell.ToggleTitleSubtitleCellPreset
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.selectionControls.toggle.Toggle

public class ToggleTitleSubtitleCellJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ToggleTitleSubtitleCell>() {
  /**
   * The position of each name here is the case number that fromJson matches on, so any reordering
   * must be mirrored in the when branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("preset", "common", "title", "subtitle", "toggle")

  private val presetAdapter: JsonAdapter<ToggleTitleSubtitleCellPreset?> =
      moshi.adapter(ToggleTitleSubtitleCellPreset::class.java, emptySet(), "preset")

  private val settingsAdapter: JsonAdapter<CommonCellSettings?> =
      moshi.adapter(CommonCellSettings::class.java, emptySet(), "common")

  /**
   * This is typed non-null, so fromJson rejects an explicit null title, while subtitle uses the
   * same label type and accepts null.
   */
  private val titleAdapter: JsonAdapter<CommonAtomLabel> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "title")

  private val subtitleAdapter: JsonAdapter<CommonAtomLabel?> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "subtitle")

  private val toggleAdapter: JsonAdapter<Toggle> = moshi.adapter(Toggle::class.java, emptySet(),
      "toggle")

  public override fun fromJson(reader: JsonReader): ToggleTitleSubtitleCell {
    var preset: ToggleTitleSubtitleCellPreset? = null
    var settings: CommonCellSettings? = null
    var title: CommonAtomLabel? = null
    var subtitle: CommonAtomLabel? = null
    var toggle: Toggle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins, and a name not in
      // options yields -1.
      when (reader.selectName(options)) {
        0 -> preset = presetAdapter.fromJson(reader)
        1 -> settings = settingsAdapter.fromJson(reader)
        // An explicit null throws here with the reader's path, unlike an absent title, which
        // throws missingProperty after endObject.
        2 -> title = titleAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        3 -> subtitle = subtitleAdapter.fromJson(reader)
        4 -> toggle = toggleAdapter.fromJson(reader) ?: throw unexpectedNull("toggle", "toggle",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // preset, common and subtitle stay null when they are absent from the JSON or set to null
    // there.
    return ToggleTitleSubtitleCell(
      preset = preset,
      common = settings,
      title = title ?: throw missingProperty("title", "title", reader),
      subtitle = subtitle,
      toggle = toggle ?: throw missingProperty("toggle", "toggle", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: ToggleTitleSubtitleCell?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null, and whether the null is emitted depends on
    // the writer's serializeNulls setting.
    writer.name("preset")
    presetAdapter.toJson(writer, `value`.preset)
    writer.name("common")
    settingsAdapter.toJson(writer, `value`.common)
    writer.name("title")
    titleAdapter.toJson(writer, `value`.title)
    writer.name("subtitle")
    subtitleAdapter.toJson(writer, `value`.subtitle)
    writer.name("toggle")
    toggleAdapter.toJson(writer, `value`.toggle)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ToggleTitleSubtitleCell").append(')') }
}
