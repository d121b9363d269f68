/*
 * Converts a MessagesResponse to and from a JSON object with the keys has_next and messages.
 * fromJson reads the keys in any order into nullable locals and skips unknown keys. It builds the
 * response only after the object is closed. toJson writes both keys in a fixed order.
 */
package ru.renlero.seller_app.chats.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

class MessagesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MessagesResponse>() {

    /**
     * selectName returns the position of a key in this list, so 0 means has_next and 1 means
     * messages, and the when branches below depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("has_next", "messages")
    private val hasNextAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasNext")
    /**
     * The list is looked up with the SkipBadElements qualifier, so Moshi returns whichever adapter
     * is registered for that annotation rather than its plain list adapter.
     */
    private val messagesAdapter: JsonAdapter<List<Message>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Message::class.java),
            setOf(SkipBadElements()),
            "messages"
    )

    override fun fromJson(reader: JsonReader): MessagesResponse {
        reader.beginObject()
        var hasNext: Boolean? = null
        var messages: List<Message>? = null
        // A repeated key keeps its last value. An explicit JSON null throws unexpectedNull at
        // once, while a key that never appears fails only after the loop, with missingProperty.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> hasNext = hasNextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext", "has_next", reader)
            1 -> messages = messagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages", "messages", reader)
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return MessagesResponse(
                hasNext = hasNext ?: throw Util.missingProperty("hasNext", "has_next", reader),
                messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
        )
    }

    override fun toJson(
            writer: JsonWriter,
            value_: MessagesResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_next")
        hasNextAdapter.toJson(writer, value_.hasNext)
        writer.name("messages")
        messagesAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MessagesResponse)"
}
