/*
 * Reads one socket event in two passes: it first finds the event's "type", then lets the subclass
 * adapter from [moshi] read the whole object. Writing reverses this by turning the subclass into a
 * map and putting the type in front. The types map is the single table for both directions, so a
 * new event class must be added there to be read or written.
 */
package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for the [SocketEventDTO] family: the event's "type" names the subclass, whose own
 * adapter reads the rest ({"type": "addItem", "model": {...}}).
 */
class SocketEventDTOJsonAdapter(
    private val moshi: Moshi,
) : JsonAdapter<SocketEventDTO>() {

    private val types: Map<String, Class<out SocketEventDTO>> = mapOf(
        "addItem" to SocketEventDTO.AddItem::class.java,
        "removeItem" to SocketEventDTO.RemoveItem::class.java,
        "updateItem" to SocketEventDTO.UpdateItem::class.java,
        "pinItems" to SocketEventDTO.PinItems::class.java,
        "userIsTyping" to SocketEventDTO.UserIsTyping::class.java,
        "resetCache" to SocketEventDTO.ResetCache::class.java,
    )

    override fun fromJson(reader: JsonReader): SocketEventDTO? {
        // peekJson reads ahead on a copy without consuming anything, so reader still sits at the
        // start of the object for the subclass adapter. A missing "type" leaves found null and the
        // lookup below throws; a type value that is an object or array makes nextString throw.
        val type = reader.peekJson().use { peek ->
            var found: String? = null
            peek.beginObject()
            while (peek.hasNext()) {
                if (peek.nextName() == "type") found = peek.nextString() else peek.skipValue()
            }
            found
        }
        val eventClass = types[type] ?: throw JsonDataException("Unknown socket event type $type at ${reader.path}")
        return moshi.adapter(eventClass).fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: SocketEventDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Matches the exact runtime class. A class that is not in types makes first throw
        // NoSuchElementException.
        val type = types.entries.first { it.value == value.javaClass }.key
        @Suppress("UNCHECKED_CAST")
        val adapter = moshi.adapter(value.javaClass) as JsonAdapter<SocketEventDTO>
        val fields = adapter.toJsonValue(value) as Map<*, *>
        // The "type" pair comes first in the written object. If the subclass's own fields also
        // hold a "type" key, that value replaces it, because the right-hand map wins in plus.
        moshi.adapter(Any::class.java).toJson(writer, mapOf("type" to type) + fields)
    }

    override fun toString(): String = "GeneratedJsonAdapter(SocketEventDTO)"
}
