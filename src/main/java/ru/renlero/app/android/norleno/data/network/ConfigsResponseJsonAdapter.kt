/*
 * Reads and writes ConfigsResponse with Moshi. fromJson walks the object's names against a fixed
 * options table and hands each known field to a list adapter built from the Moshi instance. toJson
 * writes both fields back in the same order. "configs" is required and must not be null;
 * "experiment" may be absent or null.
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
public class ConfigsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigsResponse>() {
  /**
   * selectName returns the index in this table: 0 for "configs", 1 for "experiment" and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("configs", "experiment")

  private val listOfConfigAdapter: JsonAdapter<List<ConfigsResponse.Config>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConfigsResponse.Config::class.java),
      emptySet(), "configs")

  private val nullableListOfExperimentAdapter: JsonAdapter<List<ConfigsResponse.Experiment>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ConfigsResponse.Experiment::class.java), emptySet(), "experiment")

  /**
   * Capacity 37 is the length of "GeneratedJsonAdapter(ConfigsResponse)": 21 + 15 + 1.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ConfigsResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): ConfigsResponse {
    var configs: List<ConfigsResponse.Config>? = null
    var experiment: List<ConfigsResponse.Experiment>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for configs throws at once. If a name repeats, the later value
        // overwrites the earlier one.
        0 -> configs = listOfConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configs", "configs", reader)
        1 -> experiment = nullableListOfExperimentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips the whole value, including a nested object or array, so reading
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent configs throws missingProperty here, after the whole object is read. An absent
    // experiment stays null.
    return ConfigsResponse(
        configs = configs ?: throw Util.missingProperty("configs", "configs", reader),
        experiment = experiment
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConfigsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("configs")
    listOfConfigAdapter.toJson(writer, value_.configs)
    writer.name("experiment")
    nullableListOfExperimentAdapter.toJson(writer, value_.experiment)
    writer.endObject()
  }
}
