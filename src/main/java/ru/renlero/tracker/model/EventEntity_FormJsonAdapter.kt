/*
 * Converts EventEntity.Form to and from a JSON object with one nullable "errorType" string,
 * through Moshi. Reading walks the object's names, skips unknown ones and records in a bit mask
 * whether errorType appeared. Writing emits errorType every time, even when null.
 */
package ru.renlero.tracker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

@Suppress("UNCHECKED_CAST")
internal class EventEntity_FormJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventEntity.Form>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errorType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorType")

  /**
   * Volatile makes a constructor cached by one thread visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EventEntity.Form>? = null

  override fun toString(): String = "GeneratedJsonAdapter(EventEntity.Form)"

  override fun fromJson(reader: JsonReader): EventEntity.Form {
    var localErrorType: String? = null
    // Starts with all bits set; reading errorType clears bit 0, turning -1 into -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          localErrorType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"errorType":null} the mask is -2, so the plain constructor gets null. For {} it stays
    // -1, so the Kotlin default applies.
    if (mask0 == -2) {
      return EventEntity.Form(
        localErrorType,
      )
    } else {
      // Some properties were absent: use the synthetic defaults constructor with the bit mask.
      val localConstructorRef = this.constructorRef
      val constructor: Constructor<EventEntity.Form> = localConstructorRef
          ?: EventEntity.Form::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return constructor.newInstance(
        localErrorType,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: EventEntity.Form?) {
    // A null Form is rejected here rather than written as JSON null.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("errorType")
    nullableStringAdapter.toJson(writer, `value`.errorType)
    writer.endObject()
  }
}
