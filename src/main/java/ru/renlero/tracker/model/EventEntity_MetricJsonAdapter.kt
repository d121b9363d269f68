/*
 * Moshi adapter mapping JSON with optional type and value keys to EventEntity.Metric and back.
 * Both constructor parameters have defaults, so fromJson tracks in a bit mask which keys appeared.
 * It calls the plain constructor only when both did, and otherwise a cached reflective constructor
 * that substitutes defaults for the missing ones. Nulls are accepted for both.
 */
package ru.renlero.tracker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class EventEntity_MetricJsonAdapter(moshi: Moshi) : JsonAdapter<EventEntity.Metric>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * javaObjectType gives a boxed Long, so a JSON null can be read and written.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<EventEntity.Metric>? = null

  override fun fromJson(reader: JsonReader): EventEntity.Metric {
    var mask0 = -1
    var type: String? = null
    var value_: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so the parameter receives null rather than
          // its default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          value_ = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"type":"x"} leaves mask0 at 0xfffffffe, which differs from 0xfffffffc, so value is
    // defaulted through the reflective constructor.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return EventEntity.Metric(
          type = type,
          value = value_) 
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EventEntity.Metric> = this.constructorRef ?:
          EventEntity.Metric::class.java.getDeclaredConstructor(String::class.java,
          Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          type,
          value_,
          mask0,
          null)
    }
  }

  /**
   * Null field values are handed to the nullable adapters rather than rejected; only a null Metric
   * itself throws.
   */
  override fun toJson(writer: JsonWriter, value_: EventEntity.Metric?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("value")
    nullableLongAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EventEntity.Metric").append(')') }
}
