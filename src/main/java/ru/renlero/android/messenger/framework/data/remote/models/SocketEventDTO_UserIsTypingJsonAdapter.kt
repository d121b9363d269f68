/*
 * Converts UserIsTyping to and from a JSON object whose only required key is "model", handled by
 * the UserIsTypingModel adapter obtained from Moshi. Reading collects the nested value while keys
 * are scanned and throws if it is null or missing. Writing emits {"model": ...}.
 */
package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SocketEventDTO_UserIsTypingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SocketEventDTO.UserIsTyping>() {
  private val options: JsonReader.Options = JsonReader.Options.of("model")

  /**
   * Resolved from the Moshi instance passed to the constructor, so the nested format is defined by
   * whichever adapter Moshi returns.
   */
  private val modelAdapter: JsonAdapter<SocketEventDTO.UserIsTyping.UserIsTypingModel> =
      moshi.adapter(SocketEventDTO.UserIsTyping.UserIsTypingModel::class.java, emptySet(), "model")

  public override fun fromJson(reader: JsonReader): SocketEventDTO.UserIsTyping {
    var model: SocketEventDTO.UserIsTyping.UserIsTypingModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Keys other than "model" return -1 and go to the skip branch instead.
        0 -> model = modelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"other":1} leaves model null and throws a missing-property error naming "model".
    return SocketEventDTO.UserIsTyping(model ?: throw Util.missingProperty("model", "model", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: SocketEventDTO.UserIsTyping?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("model")
    modelAdapter.toJson(writer, value_.model)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SocketEventDTO.UserIsTyping)"
}
