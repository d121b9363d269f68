/*
 * Reads and writes ConfigsResponse.Experiment with Moshi, using the JSON keys "ID", "variantID"
 * and "alias". fromJson reads the object once, keeping the last value seen for each key and
 * skipping unknown keys. It throws on a null or absent field, so a partial experiment is never
 * built. toJson writes the same keys in that order, so its output can be read back by fromJson.
 * The Int and String adapters come from the Moshi instance once, at construction.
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
public class ConfigsResponse_ExperimentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfigsResponse.Experiment>() {
  /**
   * Keys must match exactly, so "id" or "variantId" would be skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ID", "variantID", "alias")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "alias")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ConfigsResponse.Experiment").append(')')
  }

  public override fun fromJson(reader: JsonReader): ConfigsResponse.Experiment {
    var id: Int? = null
    var variantId: Int? = null
    var alias: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Moshi's Int adapter fails on a non-integer number such as 1.5.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "ID", reader)
        1 -> variantId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variantId", "variantID", reader)
        2 -> alias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alias", "alias", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"ID":5,"alias":"a"} the loop ends without error, and this throws missingProperty for
    // variantId.
    return ConfigsResponse.Experiment(
        id = id ?: throw Util.missingProperty("id", "ID", reader),
        variantId = variantId ?: throw Util.missingProperty("variantId", "variantID", reader),
        alias = alias ?: throw Util.missingProperty("alias", "alias", reader)
    )
  }

  /**
   * Writing null needs the nullSafe wrapper around this adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: ConfigsResponse.Experiment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The JSON names are written, not the Kotlin property names.
    writer.name("ID")
    intAdapter.toJson(writer, value_.id)
    writer.name("variantID")
    intAdapter.toJson(writer, value_.variantId)
    writer.name("alias")
    stringAdapter.toJson(writer, value_.alias)
    writer.endObject()
  }
}
