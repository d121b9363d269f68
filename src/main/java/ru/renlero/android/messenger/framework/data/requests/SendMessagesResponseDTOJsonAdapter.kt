package ru.renlero.android.messenger.framework.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.android.messenger.framework.analytics.MessengerTrackingInfo
import ru.renlero.android.messenger.framework.data.remote.models.items.ItemDTO

/**
 * Moshi adapter for [SendMessagesResponseDTO]; the retry token is read from "token".
 */
class SendMessagesResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendMessagesResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item", "status", "trackingInfo", "token")

    private val itemAdapter: JsonAdapter<ItemDTO> = moshi.adapter(ItemDTO::class.java, emptySet(), "item")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    private val trackingAdapter: JsonAdapter<Map<String, MessengerTrackingInfo>?> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, MessengerTrackingInfo::class.java),
        emptySet(), "trackingInfo",
    )

    override fun fromJson(reader: JsonReader): SendMessagesResponseDTO {
        var item: ItemDTO? = null
        var status: String? = null
        var trackingInfo: Map<String, MessengerTrackingInfo>? = null
        var retryToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> item = itemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item", reader)
                1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> trackingInfo = trackingAdapter.fromJson(reader)
                3 -> retryToken = stringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SendMessagesResponseDTO(
            item = item ?: throw Util.missingProperty("item", "item", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            trackingInfo = trackingInfo,
            retryToken = retryToken,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SendMessagesResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        itemAdapter.toJson(writer, value_.item)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("trackingInfo")
        trackingAdapter.toJson(writer, value_.trackingInfo)
        writer.name("token")
        stringAdapter.toJson(writer, value_.retryToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SendMessagesResponseDTO)"
}
