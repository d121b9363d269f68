/*
 * Reads and writes AnalyticsParam as a JSON object with the keys name and value. Fields are
 * collected in any order, unknown keys are skipped, and a missing or null field throws.
 */
package ru.renlero.seller_app.common.data.analytics.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnalyticsParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnalyticsParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * On read, an Any adapter yields Maps, Lists, Strings, Doubles or Booleans, so a numeric value
   * comes back as a Double.
   */
  private val valueAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): AnalyticsParam {
    var name: String? = null
    var value: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        // Null is rejected, so value is never JSON null even though its type is Any.
        1 -> value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AnalyticsParam(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AnalyticsParam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("value")
    // Writing goes through the Any adapter, which picks a concrete adapter from the runtime type
    // of value.
    valueAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AnalyticsParam)"
}
