/*
 * Converts a cancellation object with two optional strings that both default to null. fromJson
 * clears one mask bit for each key seen: bit 0 for "cancel_reason" and bit 1 for
 * "cancellation_initiator". At the end it compares the mask to choose between the plain
 * constructor and a defaults constructor found by reflection and cached. toJson passes both values
 * to the String adapter in a fixed order.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostingCancellationDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostingCancellationDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cancel_reason",
      "cancellation_initiator")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "cancelReason")

  /**
   * Cached after the first read that needs defaults; concurrent first reads may each resolve it,
   * and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<PostingCancellationDTO>? = null

  @Suppress("DEPRECATION")
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PostingCancellationDTO").append(')') }

  override fun fromJson(reader: JsonReader): PostingCancellationDTO {
    var cancelReason: String? = null
    var cancellationInitiator: String? = null
    // Starts with all bits set, meaning both defaulted parameters still take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cancelReason = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          cancellationInitiator = stringAdapter.fromJson(reader)
          // Clears bit 1, so -1 becomes 0xfffffffd, or 0xfffffffc if bit 0 was cleared first.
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
    // Only both keys present give 0xfffffffc. A body with only "cancel_reason" leaves 0xfffffffe,
    // so the defaults constructor fills cancellationInitiator and keeps the reason that was read.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PostingCancellationDTO(
          cancelReason = cancelReason,
          cancellationInitiator = cancellationInitiator
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      val localConstructor: Constructor<PostingCancellationDTO> =
          this.constructorRef ?: PostingCancellationDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Argument order must match the parameter types looked up just above: two Strings, the int
      // mask, then the marker passed as null.
      localConstructor.newInstance(
          cancelReason,
          cancellationInitiator,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PostingCancellationDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cancel_reason")
    stringAdapter.toJson(writer, value.cancelReason)
    writer.name("cancellation_initiator")
    stringAdapter.toJson(writer, value.cancellationInitiator)
    writer.endObject()
  }
}
