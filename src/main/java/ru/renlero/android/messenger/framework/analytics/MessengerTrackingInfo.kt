package ru.renlero.android.messenger.framework.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Tracking data the chat server attaches to an answer, by tracker key: the object as the server
 * sent it, handed on to the app's storage listener.
 */
@JsonClass(generateAdapter = true)
data class MessengerTrackingInfo(val fields: Map<String, Any?>)

/** Reads and writes [MessengerTrackingInfo] as the plain JSON object it came as. */
class MessengerTrackingInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MessengerTrackingInfo>() {
    private val mapAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    override fun fromJson(reader: JsonReader): MessengerTrackingInfo? =
        mapAdapter.fromJson(reader)?.let(::MessengerTrackingInfo)

    override fun toJson(writer: JsonWriter, value: MessengerTrackingInfo?) {
        mapAdapter.toJson(writer, value?.fields)
    }
}
