/*
 * Reads and writes AnalyticsEvent as a JSON object with the keys timestamp, event_type and params.
 * Each value goes to a Moshi adapter fetched once at construction. fromJson fills three nullable
 * locals while it scans keys in any order, and it builds the event only if all three were seen.
 * toJson writes the keys in a fixed order.
 */
package ru.renlero.seller_app.common.data.analytics.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDateTime
import com.squareup.moshi.internal.Util

class AnalyticsEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnalyticsEvent>() {
  /**
   * Option indexes 0, 1 and 2 match the when branches in fromJson, so reordering these names would
   * send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "event_type",
      "params")

  private val timestampAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java,
      emptySet(), "timestamp")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val paramsAdapter: JsonAdapter<List<AnalyticsParam>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AnalyticsParam::class.java),
      emptySet(), "params")

  override fun fromJson(reader: JsonReader): AnalyticsEvent {
    var timestamp: LocalDateTime? = null
    var name: String? = null
    var params: List<AnalyticsParam>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a known key or -1. If a key appears twice, its last value
      // is kept.
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once instead of being treated as absent.
        0 -> timestamp = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "timestamp", "timestamp", reader)
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "event_type",
            reader)
        2 -> params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty. For example, an object with only timestamp
    // fails on name.
    return AnalyticsEvent(
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        name = name ?: throw Util.missingProperty("name", "event_type", reader),
        params = params ?: throw Util.missingProperty("params", "params", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AnalyticsEvent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timestamp")
    timestampAdapter.toJson(writer, value.timestamp)
    writer.name("event_type")
    nameAdapter.toJson(writer, value.name)
    writer.name("params")
    paramsAdapter.toJson(writer, value.params)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AnalyticsEvent)"
}
