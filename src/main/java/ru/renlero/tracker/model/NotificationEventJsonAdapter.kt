/*
 * Moshi adapter between NotificationEvent and a JSON object with one required events array.
 * Decoding hands the array to Moshi's list adapter for PushStatusEvent. Because events has no
 * default, no mask or reflective constructor is needed, and the constructor is called directly.
 */
package ru.renlero.tracker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class NotificationEventJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("events")

  private val listOfPushStatusEventAdapter:
      JsonAdapter<List<NotificationEvent.PushStatusEvent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NotificationEvent.PushStatusEvent::class.java), emptySet(), "events")

  override fun fromJson(reader: JsonReader): NotificationEvent {
    var events: List<NotificationEvent.PushStatusEvent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null events value fails here, a missing key fails at construction below, and a
        // repeated key keeps the last array.
        0 -> events = listOfPushStatusEventAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("events", "events", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationEvent(
        events = events ?: throw Util.missingProperty("events", "events", reader)
    )
  }

  /**
   * Only a null NotificationEvent is rejected; encoding of the elements is left to the list
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: NotificationEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("events")
    listOfPushStatusEventAdapter.toJson(writer, value_.events)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NotificationEvent").append(')') }
}
