/*
 * Streams Message to and from JSON through Moshi, resolving one child adapter per field type from
 * the Moshi instance at construction. fromJson stores each recognised key in a nullable local
 * variable and skips unknown keys. After endObject it builds the Message, throwing missingProperty
 * if id, issue_id, user_id or created_at never appeared. context, text and files may be null or
 * absent and pass through as null. toJson writes all seven keys in the order of options.
 */
package ru.renlero.seller_app.chats.data.model

import androidx.activity.MainThreadExecutor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.time.LocalDateTime

import com.squareup.moshi.internal.Util

class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {

    /**
     * Indices 0 to 6 here match the when branches in fromJson one for one, so inserting a key
     * shifts every later branch.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "issue_id", "user_id", "context", "created_at", "text", "files")

    /**
     * This adapter is shared by id, issue_id and user_id, and all three reject null.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    val contextAdapter: JsonAdapter<MessageContext?> = moshi.adapter(MessageContext::class.java, emptySet(), "context")

    /**
     * Moshi has no built-in adapter for java.time types, so construction relies on the given Moshi
     * instance having one registered for LocalDateTime.
     */
    val createdAtAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

    /**
     * It is typed as nullable, so a "text": null value is kept instead of throwing, unlike the
     * fields read through stringAdapter.
     */
    val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * This list has no SkipBadElements qualifier, unlike the one in MessagesResponse, so a single
     * element that fails to decode fails the whole message.
     */
    val filesAdapter: JsonAdapter<List<Message.File>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Message.File::class.java), emptySet(), "files")

    override fun fromJson(reader: JsonReader): Message {
        reader.beginObject()
        var id: String? = null
        var dialogId: String? = null
        var userId: String? = null
        var context: MessageContext? = null
        var createdAt: LocalDateTime? = null
        var text: String? = null
        var files: List<Message.File>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> dialogId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dialogId", "issue_id", reader)
                2 -> userId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                3 -> context = contextAdapter.fromJson(reader)
                // created_at must be present and non-null, and its text format is whatever the
                // LocalDateTime adapter accepts.
                4 -> createdAt = createdAtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                5 -> text = textAdapter.fromJson(reader)
                6 -> files = filesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Message(
            id ?: throw Util.missingProperty("id", "id", reader),
            dialogId ?: throw Util.missingProperty("dialogId", "issue_id", reader),
            userId ?: throw Util.missingProperty("userId", "user_id", reader),
            context,
            createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            text,
            files
        )
    }

    override fun toJson(writer: JsonWriter, value: Message?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("issue_id")
        stringAdapter.toJson(writer, value.dialogId)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("context")
        contextAdapter.toJson(writer, value.context)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("files")
        filesAdapter.toJson(writer, value.files)
        writer.endObject()
    }

    override fun toString() = MainThreadExecutor.builtString(29, "GeneratedJsonAdapter(Message)", "StringBuilder(capacity).…builderAction).toString()")

}
