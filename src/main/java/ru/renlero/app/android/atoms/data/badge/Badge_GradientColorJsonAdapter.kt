/*
 * Converts between a JSON object with two string keys, startColor and endColor, and
 * Badge.GradientColor, in both directions. fromJson reads the keys in any order into local
 * variables and skips unknown keys. It builds the value only after the object is closed. toJson
 * always writes both keys in a fixed order, and one string adapter taken from Moshi serves both
 * fields.
 */
package ru.renlero.app.android.atoms.data.badge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Badge_GradientColorJsonAdapter(moshi: Moshi) : JsonAdapter<Badge.GradientColor>() {
  /**
   * The selection index follows this order, with 0 for startColor and 1 for endColor, so
   * reordering these names means changing the when branches in fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startColor", "endColor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "startColor")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("Badge.GradientColor").append(')') }

  override fun fromJson(reader: JsonReader): Badge.GradientColor {
    var startColor: String? = null
    var endColor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here by unexpectedNull, while an absent key is
          // caught only after the object closes, by missingProperty. If a key appears twice, the
          // last value wins.
          startColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "startColor", "startColor", reader)
        }
        1 -> {
          endColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "endColor", "endColor", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Badge.GradientColor(
        startColor = startColor ?: throw Util.missingProperty("startColor",
            "startColor", reader),
        endColor = endColor ?: throw Util.missingProperty("endColor", "endColor",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Badge.GradientColor?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startColor")
    stringAdapter.toJson(writer, value.startColor)
    writer.name("endColor")
    stringAdapter.toJson(writer, value.endColor)
    writer.endObject()
  }
}
