/*
 * Converts RelevantAppVersions to and from a JSON object with the string keys "required" and
 * "warning". fromJson gathers both values in any order, skips unknown keys, and builds the object
 * after endObject. toJson writes the keys in a fixed order.
 */
package ru.renlero.seller.inAppUpdate.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class RelevantAppVersionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelevantAppVersions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("required", "warning")

  /**
   * A single String adapter serves both fields, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "required")

  public override fun fromJson(reader: JsonReader): RelevantAppVersions {
    var required: String? = null
    var warning: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // selectName returns 0 or 1 by position in options, and -1 for an unlisted key. A JSON
        // null value throws unexpectedNull.
        0 -> required = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("required",
            "required", reader)
        1 -> warning = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("warning",
            "warning", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws missingProperty here. For example, {"required":"2.0.0"} fails on
    // warning.
    return RelevantAppVersions(required = required ?: throw missingProperty("required",
        "required", reader), warning = warning ?: throw missingProperty("warning", "warning",
        reader))
  }

  public override fun toJson(writer: JsonWriter, value: RelevantAppVersions?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("required")
    this.stringAdapter.toJson(writer, value.required)
    writer.name("warning")
    this.stringAdapter.toJson(writer, value.warning)
    writer.endObject()
  }

  public override fun toString(): String {
    // 41 is the length of "GeneratedJsonAdapter(RelevantAppVersions)": 20 + 1 + 19 + 1.
    val sb = StringBuilder(41)
    sb.append("GeneratedJsonAdapter").append('(').append("RelevantAppVersions").append(')')
    return sb.toString()
  }
}
