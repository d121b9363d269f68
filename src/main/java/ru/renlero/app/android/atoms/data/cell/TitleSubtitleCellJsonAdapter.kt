/*
 * Converts TitleSubtitleCell to and from a JSON object with the keys preset, common, title and
 * subtitle. Each value goes to a nested adapter obtained from Moshi at construction. Reading
 * accepts keys in any order and skips unknown ones. Only title is required: its absence or a JSON
 * null fails, while the other three may stay null. Writing emits all four keys in the order above.
 */
package ru.renlero.app.android.atoms.data.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.cell.TitleSubtitleCell.TitleSubtitleCellPreset
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel

public class TitleSubtitleCellJsonAdapter(moshi: Moshi) : JsonAdapter<TitleSubtitleCell>() {
  /**
   * Positions 0 to 3 are the branch numbers used in fromJson, so reordering these names requires
   * changing the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preset", "common", "title",
      "subtitle")

  private val presetAdapter: JsonAdapter<TitleSubtitleCellPreset> =
      moshi.adapter(TitleSubtitleCellPreset::class.java, emptySet(), "preset")

  private val commonAdapter: JsonAdapter<CommonCellSettings> =
      moshi.adapter(CommonCellSettings::class.java, emptySet(), "common")

  private val titleAdapter: JsonAdapter<CommonAtomLabel> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "title")

  private val subtitleAdapter: JsonAdapter<CommonAtomLabel> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "subtitle")

  public override fun fromJson(reader: JsonReader): TitleSubtitleCell {
    var preset: TitleSubtitleCellPreset? = null
    var common: CommonCellSettings? = null
    var title: CommonAtomLabel? = null
    var subtitle: CommonAtomLabel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> preset = presetAdapter.fromJson(reader)
        1 -> common = commonAdapter.fromJson(reader)
        // A null title throws a JsonDataException naming the reader's path. Preset, common and
        // subtitle accept null from their adapters.
        2 -> title = titleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)
        3 -> subtitle = subtitleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TitleSubtitleCell(
        preset = preset,
        common = common,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle
    )
  }


  public override fun toJson(writer: JsonWriter, value: TitleSubtitleCell?): Unit {

    if (value == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("preset")
    presetAdapter.toJson(writer, value.preset)
    writer.name("common")
    commonAdapter.toJson(writer, value.common)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    subtitleAdapter.toJson(writer, value.subtitle)
    writer.endObject()
  }

  /**
   * 39 is 21 characters for the prefix, 17 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TitleSubtitleCell").append(')') }
}
