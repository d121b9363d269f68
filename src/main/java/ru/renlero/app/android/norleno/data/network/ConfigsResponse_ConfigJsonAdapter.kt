/*
 * Reads and writes ConfigsResponse.Config with Moshi. fromJson matches each name against two
 * options and hands the value to either a list-of-attribute adapter or a string adapter. toJson
 * writes both fields back in the same order. Both fields are required, so the object must carry
 * non-null "attributes" and "serviceName".
 */
package ru.renlero.app.android.norleno.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * //
 * ```
 */
public class ConfigsResponse_ConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfigsResponse.Config>() {
  /**
   * selectName gives 0 for "attributes", 1 for "serviceName" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attributes", "serviceName")

  private val listOfAttributeAdapter: JsonAdapter<List<ConfigsResponse.Config.Attribute>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ConfigsResponse.Config.Attribute::class.java), emptySet(), "attributes")

  /**
   * The last argument names the field that Moshi's error messages report.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "serviceName")

  /**
   * Capacity 44 is the length of "GeneratedJsonAdapter(ConfigsResponse.Config)": 21 + 22 + 1.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ConfigsResponse.Config").append(')')
  }

  public override fun fromJson(reader: JsonReader): ConfigsResponse.Config {
    var attributes: List<ConfigsResponse.Config.Attribute>? = null
    var serviceName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> attributes = listOfAttributeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
        // An explicit null throws unexpectedNull with the reader's path. A repeated name
        // overwrites the earlier value.
        1 -> serviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceName", "serviceName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value is skipped whatever its shape, so extra server fields do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A name that never appeared throws missingProperty only at this point. An object missing both
    // fields therefore reports attributes first.
    return ConfigsResponse.Config(
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
        serviceName = serviceName ?: throw Util.missingProperty("serviceName", "serviceName", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConfigsResponse.Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    listOfAttributeAdapter.toJson(writer, value_.attributes)
    writer.name("serviceName")
    stringAdapter.toJson(writer, value_.serviceName)
    writer.endObject()
  }
}
