/*
 * Reads and writes ConfigsResponse.Config.Attribute with Moshi. The String and Any adapters are
 * taken from the Moshi instance once, at construction. fromJson walks the object once, matching
 * keys by their index in options and skipping unknown keys. A key that repeats keeps its last
 * value. Parsing fails if any of the three fields is JSON null or absent. toJson always writes
 * type, name and value, in that order, and rejects a null attribute.
 */
package ru.renlero.app.android.norleno.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * //
 * ```
 */
public class ConfigsResponse_Config_AttributeJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfigsResponse.Config.Attribute>() {
  /**
   * Index order here must match the 0, 1 and 2 branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "value")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ConfigsResponse.Config.Attribute").append(')')
  }

  public override fun fromJson(reader: JsonReader): ConfigsResponse.Config.Attribute {
    var type: String? = null
    var name: String? = null
    var value: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once through unexpectedNull. An absent key fails only after the
        // whole object is read.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        // Null is rejected here even though the Any adapter can return it.
        2 -> value = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"type":"int","name":"x"} the loop ends without error, and this throws missingProperty
    // for value.
    return ConfigsResponse.Config.Attribute(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  /**
   * Writing null needs the nullSafe wrapper around this adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: ConfigsResponse.Config.Attribute?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("value")
    anyAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
