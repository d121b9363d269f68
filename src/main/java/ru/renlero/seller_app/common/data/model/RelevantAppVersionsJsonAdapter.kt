/*
 * Converts RelevantAppVersions to and from a JSON object with the required string keys required
 * and warning. Reading stores each recognised key in a nullable local and builds the object only
 * after the whole object is consumed. Writing emits required, then warning.
 */
package ru.renlero.seller_app.common.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class RelevantAppVersionsJsonAdapter(moshi: Moshi) : JsonAdapter<RelevantAppVersions>() {
  /**
   * The position in this list is the index selectName returns: 0 fills required and 1 fills
   * warning.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("required", "warning")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "required")

  override fun toString(): String = "GeneratedJsonAdapter(RelevantAppVersions)"

  /**
   * Unknown keys are skipped, and a repeated key keeps its last value. A null for either key
   * throws unexpectedNull. An object that lacks one of them throws missingProperty after
   * endObject, e.g. {"required":"1.0"} fails on warning.
   */
  override fun fromJson(reader: JsonReader): RelevantAppVersions {
    var required: String? = null
    var warning: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> required = stringAdapter.fromJson(reader) ?: throw unexpectedNull("required",
            "required", reader)
        1 -> warning = stringAdapter.fromJson(reader) ?: throw unexpectedNull("warning", "warning",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RelevantAppVersions(
        required = required ?: throw missingProperty("required", "required", reader),
        warning = warning ?: throw missingProperty("warning", "warning", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: RelevantAppVersions?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("required")
    stringAdapter.toJson(writer, value.required)
    writer.name("warning")
    stringAdapter.toJson(writer, value.warning)
    writer.endObject()
  }
}
