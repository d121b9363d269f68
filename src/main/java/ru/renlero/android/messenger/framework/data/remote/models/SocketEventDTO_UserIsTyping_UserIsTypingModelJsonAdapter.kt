/*
 * Reads and writes UserIsTypingModel as an empty JSON object. Every incoming member is skipped,
 * and a new instance is always returned.
 */
package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SocketEventDTO_UserIsTyping_UserIsTypingModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SocketEventDTO.UserIsTyping.UserIsTypingModel>() {
  /**
   * Empty options make every key unknown, so the else branch in fromJson is never taken.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun fromJson(reader: JsonReader): SocketEventDTO.UserIsTyping.UserIsTypingModel {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // No field is read, so any content of the object is dropped.
    return SocketEventDTO.UserIsTyping.UserIsTypingModel()
  }

  public override fun toJson(writer: JsonWriter,
      value_: SocketEventDTO.UserIsTyping.UserIsTypingModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Apart from the null check, value_ is not read, so the output is always {}.
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(SocketEventDTO.UserIsTyping.UserIsTypingModel)"
}
