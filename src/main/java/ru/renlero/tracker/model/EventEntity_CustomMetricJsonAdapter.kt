/*
 * Moshi adapter turning JSON objects with metric, name and value keys into
 * EventEntity.CustomMetric and back. fromJson reads keys in any order and records in a bit mask
 * whether value appeared. It then calls either the plain constructor or a cached reflective one
 * that lets Kotlin fill in value's default. toJson writes all three keys, and metric and name must
 * be present and non-null.
 */
package ru.renlero.tracker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class EventEntity_CustomMetricJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventEntity.CustomMetric>() {
  private val options: JsonReader.Options = JsonReader.Options.of("metric", "name", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "metric")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<EventEntity.CustomMetric>? = null

  override fun fromJson(reader: JsonReader): EventEntity.CustomMetric {
    // All bits start set, and only bit 2 (for value, the third constructor parameter) is ever
    // cleared, because metric and name have no defaults.
    var mask0 = -1
    var metric: String? = null
    var name: String? = null
    var value_: Long = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null metric or name fails here, while an absent one fails after the loop;
        // a repeated key overwrites the earlier value.
        0 -> metric = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metric", "metric",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> {
          value_ = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"metric":"a","name":"b"} leaves mask0 at -1, not 0xfffffffb, so the reflective
    // path runs, and bit 2 still being set makes value take its default instead of the 0 passed.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return EventEntity.CustomMetric(
          metric = metric ?: throw Util.missingProperty("metric", "metric", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          value = value_) 
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EventEntity.CustomMetric> = this.constructorRef ?:
          EventEntity.CustomMetric::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          metric ?: throw Util.missingProperty("metric", "metric", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          value_,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: EventEntity.CustomMetric?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("metric")
    stringAdapter.toJson(writer, value_.metric)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("value")
    longAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("EventEntity.CustomMetric").append(')') }
}
