/*
 * Converts a push status event to and from a JSON object with the keys messageID and status, using
 * Moshi String adapters for each value. Reading matches each key by index against the options
 * table and gathers values into locals, then builds the event only once the object has closed.
 * Writing always emits both keys in a fixed order.
 */
package ru.renlero.tracker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationEvent_PushStatusEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationEvent.PushStatusEvent>() {
    /**
     * Indices follow this order: 0 is messageID, 1 is status, and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageID", "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "messageID")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): NotificationEvent.PushStatusEvent {
        var messageID: String? = null
        var status: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> messageID = nullableStringAdapter.fromJson(reader)
                // status must be present and non-null: an explicit null fails here, while an
                // absent key fails below with missingProperty.
                1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )

                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields don't
                    // break parsing; a repeated known key keeps its last value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return NotificationEvent.PushStatusEvent(
            messageID = messageID,
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationEvent.PushStatusEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("messageID")
        nullableStringAdapter.toJson(writer, value.messageID)

        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationEvent.PushStatusEvent)"
}
