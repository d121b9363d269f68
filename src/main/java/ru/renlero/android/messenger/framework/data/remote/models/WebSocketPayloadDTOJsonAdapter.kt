/*
 * Reads the envelope of one websocket message, which may carry a list of socket events, one RPC
 * response and a map of tracking payloads. Each part is decoded by whatever adapter the Moshi
 * instance supplies for its type, and any mix of the three may be present. Unknown keys are
 * skipped. Writing always emits all three keys in a fixed order.
 */
package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi adapter for [WebSocketPayloadDTO]: absent events read as an empty list, absent tracking
 * payloads as null.
 */
class WebSocketPayloadDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebSocketPayloadDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events", "response", "trackingPayloads")

    /**
     * Each list element goes through Moshi's adapter for SocketEventDTO, so a failure in any one
     * element fails the read of the whole message.
     */
    private val eventsAdapter: JsonAdapter<List<SocketEventDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SocketEventDTO::class.java), emptySet(), "events")

    private val responseAdapter: JsonAdapter<RpcResponseDTO?> =
        moshi.adapter(RpcResponseDTO::class.java, emptySet(), "response")

    private val trackingAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "trackingPayloads")

    override fun fromJson(reader: JsonReader): WebSocketPayloadDTO {
        var events: List<SocketEventDTO>? = null
        var response: RpcResponseDTO? = null
        var tracking: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent key and an explicit null both end as an empty list below: {"response":
                // {...}} gives events = [].
                0 -> events = eventsAdapter.fromJson(reader)
                1 -> response = responseAdapter.fromJson(reader)
                // Unlike events, an absent or null tracking map stays null, so callers must tell
                // "none sent" apart from an empty map.
                2 -> tracking = trackingAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebSocketPayloadDTO(events = events ?: listOf(), response = response, trackingPayloads = tracking)
    }

    override fun toJson(writer: JsonWriter, value_: WebSocketPayloadDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        eventsAdapter.toJson(writer, value_.events)
        writer.name("response")
        responseAdapter.toJson(writer, value_.response)
        writer.name("trackingPayloads")
        trackingAdapter.toJson(writer, value_.trackingPayloads)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WebSocketPayloadDTO)"
}
