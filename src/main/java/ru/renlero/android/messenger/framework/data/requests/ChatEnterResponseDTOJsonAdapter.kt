/*
 * Reads and writes ChatEnterResponseDTO as a JSON object with the single key trackingInfo. The map
 * itself is handed to a delegate adapter obtained from the supplied Moshi instance, and both
 * fromJson and toJson go through that one delegate, so changing how trackingInfo is encoded only
 * means changing that delegate.
 */
package ru.renlero.android.messenger.framework.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.renlero.android.messenger.framework.analytics.MessengerTrackingInfo

class ChatEnterResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ChatEnterResponseDTO>() {
    /**
     * Index 0 is the only name selectName can match here, so every other key yields -1 and is
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("trackingInfo")

    private val nullableMapOfStringNullableStringAdapter: JsonAdapter<Map<String, MessengerTrackingInfo>?>
        = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, MessengerTrackingInfo::class.java), emptySet(), "trackingInfo")

    override fun toString(): String {
        return buildString(42) {append("GeneratedJsonAdapter(").append("ChatEnterResponseDTO").append(')') }
    }

    override fun fromJson(reader: JsonReader): ChatEnterResponseDTO {
        // Stays null when the key is absent, and if the key repeats, the last value read wins.
        var trackingInfo: Map<String, MessengerTrackingInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> trackingInfo = nullableMapOfStringNullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChatEnterResponseDTO(
            trackingInfo = trackingInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatEnterResponseDTO?) {
        // A null DTO is rejected outright instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trackingInfo")
        nullableMapOfStringNullableStringAdapter.toJson(writer, value.trackingInfo)
        writer.endObject()
    }
}
