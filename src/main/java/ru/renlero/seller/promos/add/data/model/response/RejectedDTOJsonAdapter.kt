/*
 * Converts RejectedDTO to and from a JSON object with the keys id and reason. fromJson clears one
 * mask bit per key it reads and skips unknown keys. When both keys are present it calls the
 * constructor directly; otherwise it calls the defaults constructor, cached in constructorRef, so
 * missing keys take their defaults.
 */
package ru.renlero.seller.promos.add.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RejectedDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RejectedDTO>() {
  /**
   * The index returned by selectName against this list picks the branch: 0 for id, 1 for reason.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "reason")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Cached after the first reflective lookup and volatile for visibility across threads.
   */
  @Volatile
  private var constructorRef: Constructor<RejectedDTO>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RejectedDTO").append(')') }

  override fun fromJson(reader: JsonReader): RejectedDTO {
    var mask0 = -1
    var id: String? = null
    var reason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is an error here; only an absent key falls back to the default.
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          reason = stringAdapter.fromJson(reader) ?: throw unexpectedNull("reason", "reason", reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys read, the mask is -1 with 0x1 and 0x2 cleared, which is 0xfffffffc. A body
    // with only id leaves 0xfffffffe, so reason takes its empty-string default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RejectedDTO(
          id = id as String,
          reason = reason as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?: RejectedDTO::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // Bits still set in mask0 mark the null arguments that get replaced by their defaults.
      return constructor.newInstance(
          id,
          reason,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RejectedDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both fields are always written, including defaulted empty strings.
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("reason")
    stringAdapter.toJson(writer, value.reason)
    writer.endObject()
  }
}
