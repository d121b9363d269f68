/*
 * Converts a PushStatusRequest to and from a JSON object whose only key, events, holds an array of
 * push status events. Each element of the list goes through the adapter Moshi provides for
 * PushStatusEvent. Reading skips any other key. It throws if events is missing or null.
 */
package ru.renlero.seller_app.notifications.data.model.status

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PushStatusRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PushStatusRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("events")
    /**
     * The adapter is built from a parameterized List type so that Moshi knows the element type; a
     * raw List class would not carry it.
     */
    private val pushStatusEventsAdapter: JsonAdapter<List<PushStatusEvent>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PushStatusEvent::class.java), emptySet(), "pushStatusEvents")

    override fun toJson(
        writer: JsonWriter,
        value: PushStatusRequest?
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("events")
        this.pushStatusEventsAdapter.toJson(writer, value.pushStatusEvents)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PushStatusRequest {
        var pushStatusEvents: List<PushStatusEvent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    pushStatusEvents = this.pushStatusEventsAdapter.fromJson(reader)
                    if (pushStatusEvents == null) {
                        throw Util.unexpectedNull("pushStatusEvents", "events", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a missing events key fails here. An empty array passes this check and produces a
        // request with an empty list.
        if (pushStatusEvents == null) {
            throw Util.missingProperty("pushStatusEvents", "events", reader)
        }
        return PushStatusRequest(pushStatusEvents)
    }

    override fun toString(): String {
        // Capacity 39 is exactly the length of GeneratedJsonAdapter(PushStatusRequest), which is
        // 21 + 17 + 1 characters.
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("PushStatusRequest")
            append(')')
        }
    }
}
