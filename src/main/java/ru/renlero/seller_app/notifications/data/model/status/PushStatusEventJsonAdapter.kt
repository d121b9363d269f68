/*
 * Converts a PushStatusEvent to and from a JSON object with the keys message_id, status, event_ts
 * and send_ts. Writing always emits the four keys in that fixed order. Reading accepts the keys in
 * any order by matching each name against a prebuilt options table. It builds the event only after
 * the object closes. Unknown keys are ignored. A required key that is absent or explicitly null
 * makes reading throw.
 */
package ru.renlero.seller_app.notifications.data.model.status

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushStatusEventJsonAdapter(moshi: Moshi) : JsonAdapter<PushStatusEvent>() {

    /**
     * Each name's position in this table is the index that selectName returns, so the order must
     * match the when branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message_id", "status", "event_ts", "send_ts")
    /**
     * This one String adapter also reads and writes eventTs and sendTs, since all three fields are
     * plain strings.
     */
    private val messageIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "messageId")
    private val statusAdapter: JsonAdapter<PushStatusEnum> = moshi.adapter(PushStatusEnum::class.java, emptySet(), "status")

    override fun toJson(
        writer: JsonWriter,
        value: PushStatusEvent?
    ) {
        // A null event is rejected rather than written as JSON null; nullable values need this
        // adapter wrapped with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message_id")
        this.messageIdAdapter.toJson(writer, value.messageId)
        writer.name("status")
        this.statusAdapter.toJson(writer, value.status)
        writer.name("event_ts")
        this.messageIdAdapter.toJson(writer, value.eventTs)
        writer.name("send_ts")
        this.messageIdAdapter.toJson(writer, value.sendTs)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PushStatusEvent {
        var messageId: String? = null
        var status: PushStatusEnum? = null
        var eventTs: String? = null
        var sendTs: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key that is not in options, which sends it to the skip
            // branch.
            when (reader.selectName(this.options)) {
                0 -> {
                    messageId = this.messageIdAdapter.fromJson(reader)
                    if (messageId == null) {
                        // An explicit JSON null is rejected here, while a key that is missing
                        // entirely is only caught after the loop.
                        throw Util.unexpectedNull("messageId", "message_id", reader)
                    }
                }

                1 -> {
                    status = this.statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                2 -> {
                    eventTs = this.messageIdAdapter.fromJson(reader)
                    if (eventTs == null) {
                        throw Util.unexpectedNull("eventTs", "event_ts", reader)
                    }
                }

                3 -> {
                    sendTs = this.messageIdAdapter.fromJson(reader)
                    if (sendTs == null) {
                        throw Util.unexpectedNull("sendTs", "send_ts", reader)
                    }
                }

                -1 -> {
                    // Both the name and its value must be skipped to keep the reader in step, so
                    // an input such as {"extra":1,...} is simply ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required-field checks run only after endObject, so a field can appear anywhere in
        // the object; for example, input without send_ts gets this far and then fails at the
        // sendTs check.
        if (messageId == null) {
            throw Util.missingProperty("messageId", "message_id", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        if (eventTs == null) {
            throw Util.missingProperty("eventTs", "event_ts", reader)
        }
        if (sendTs == null) {
            throw Util.missingProperty("sendTs", "send_ts", reader)
        }
        return PushStatusEvent(messageId, status, eventTs, sendTs)
    }

    override fun toString(): String {
        // Capacity 37 is exactly the length of GeneratedJsonAdapter(PushStatusEvent), which is 21
        // + 15 + 1 characters.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("PushStatusEvent")
            append(')')
        }
    }
}
