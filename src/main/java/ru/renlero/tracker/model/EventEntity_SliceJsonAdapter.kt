/*
 * Moshi adapter mapping JSON with up to six optional keys to EventEntity.Slice and back. Every
 * constructor parameter has a default and accepts null. fromJson clears one mask bit per key it
 * sees and uses the plain constructor only when all six were present; otherwise a cached
 * reflective constructor fills in defaults for the rest. Two shared adapters cover the four string
 * fields and the two int fields.
 */
package ru.renlero.tracker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class EventEntity_SliceJsonAdapter(moshi: Moshi) : JsonAdapter<EventEntity.Slice>() {
  /**
   * The position in this list is what selectName returns, and it matches both the constructor
   * parameter position and the mask bit cleared for that key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "value", "index",
      "algorithm", "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<EventEntity.Slice>? = null

  override fun fromJson(reader: JsonReader): EventEntity.Slice {
    // Bits 0 to 5 stand for type, id, value, index, algorithm and title; a bit still set means
    // that parameter takes its default.
    var mask0 = -1
    var type: String? = null
    var id: Int? = null
    var value_: String? = null
    var index: Int? = null
    var algorithm: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped; a repeated key overwrites the earlier value and clears the same
      // bit again.
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          value_ = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          index = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          algorithm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has exactly the low six bits clear. Example: JSON with only id and title clears
    // bits 1 and 5, giving 0xffffffdd, so the reflective path defaults type, value, index and
    // algorithm.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return EventEntity.Slice(
          type = type,
          id = id,
          value = value_,
          index = index,
          algorithm = algorithm,
          title = title) 
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EventEntity.Slice> = this.constructorRef ?:
          EventEntity.Slice::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask goes in after the six fields, and the trailing null fills the marker parameter of
      // the synthetic constructor.
      return localConstructor.newInstance(
          type,
          id,
          value_,
          index,
          algorithm,
          title,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: EventEntity.Slice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("index")
    nullableIntAdapter.toJson(writer, value_.index)
    writer.name("algorithm")
    nullableStringAdapter.toJson(writer, value_.algorithm)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("EventEntity.Slice").append(')') }
}
