/*
 * Reads and writes a Reset value as a JSON object with no fields. Each member of an incoming
 * object is skipped, and output is always the empty object {}.
 */
package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SocketEventDTO_ResetCache_ResetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SocketEventDTO.ResetCache.Reset>() {
  /**
   * No names are registered, so selectName returns -1 for every key and each member falls into the
   * skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun fromJson(reader: JsonReader): SocketEventDTO.ResetCache.Reset {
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
    // A fresh Reset is returned whatever the object held, so {"a":1} and {} decode to the same
    // value.
    return SocketEventDTO.ResetCache.Reset()
  }

  public override fun toJson(writer: JsonWriter, value_: SocketEventDTO.ResetCache.Reset?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SocketEventDTO.ResetCache.Reset)"
}
