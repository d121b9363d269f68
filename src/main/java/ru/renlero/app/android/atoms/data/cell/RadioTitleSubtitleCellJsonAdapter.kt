/*
 * Converts RadioTitleSubtitleCell to and from a JSON object with the keys preset, common, title,
 * subtitle and radio. Each value is handed to a nested adapter that the Moshi instance supplies
 * once, at construction. Reading collects values into local variables in any key order, then
 * builds the cell. It fails if title or radio is absent or null. Writing emits all five keys in a
 * fixed order.
 */
package ru.renlero.app.android.atoms.data.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.cell.RadioTitleSubtitleCell.RadioTitleSubtitleCellPreset
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.selectionControls.radiobutton.Radio

public class RadioTitleSubtitleCellJsonAdapter(moshi: Moshi) :
    JsonAdapter<RadioTitleSubtitleCell>() {
  /**
   * The position of each name here must match the branch numbers in fromJson, from 0 for preset to
   * 4 for radio.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preset", "common", "title",
      "subtitle", "radio")

  private val presetAdapter: JsonAdapter<RadioTitleSubtitleCellPreset> =
      moshi.adapter(RadioTitleSubtitleCellPreset::class.java, emptySet(), "preset")

  private val commonAdapter: JsonAdapter<CommonCellSettings> =
      moshi.adapter(CommonCellSettings::class.java, emptySet(), "common")

  private val titleAdapter: JsonAdapter<CommonAtomLabel> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "title")

  private val subtitleAdapter: JsonAdapter<CommonAtomLabel> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "subtitle")

  private val radioAdapter: JsonAdapter<Radio> =
      moshi.adapter(Radio::class.java, emptySet(), "radio")

  public override fun fromJson(reader: JsonReader): RadioTitleSubtitleCell {
    var preset: RadioTitleSubtitleCellPreset? = null
    var common: CommonCellSettings? = null
    var title: CommonAtomLabel? = null
    var subtitle: CommonAtomLabel? = null
    var radio: Radio? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key that is not in options. A repeated key overwrites the
      // earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> preset = presetAdapter.fromJson(reader)
        1 -> common = commonAdapter.fromJson(reader)
        // Title and radio are required. An explicit JSON null throws here, while a missing key is
        // caught after the loop.
        2 -> title = titleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)
        3 -> subtitle = subtitleAdapter.fromJson(reader)
        4 -> radio = radioAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("radio", "radio", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RadioTitleSubtitleCell(
        preset = preset,
        common = common,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle,
        radio = radio ?: throw Util.missingProperty("radio", "radio", reader)
    )
  }


  public override fun toJson(writer: JsonWriter, value: RadioTitleSubtitleCell?): Unit {

    // The nullable parameter comes from the JsonAdapter signature, but a null cell still throws.
    // Callers that may pass null must use nullSafe().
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
    writer.name("radio")
    radioAdapter.toJson(writer, value.radio)
    writer.endObject()
  }

  /**
   * Capacity 44 is the exact length of the result: 21 characters of prefix, 22 of the class name
   * and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RadioTitleSubtitleCell").append(')') }
}
