/*
 * Converts MessagesRequest to and from JSON with the keys chat_type, chat_id, page and limit, all
 * required and non-null. In fromJson, selectName picks the branch and unknown keys are skipped.
 * Nulls fail immediately, and absent keys fail once the object is closed. toJson emits the four
 * keys in a fixed order.
 */
package ru.renlero.seller_app.chats.data.model

import androidx.activity.MainThreadExecutor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class MessagesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MessagesRequest>() {

    val options: JsonReader.Options = JsonReader.Options.of("chat_type", "chat_id", "page", "limit")

    /**
     * How Dialog.Type is encoded depends on the adapter Moshi resolves for it.
     */
    val dialogTypeAdapter: JsonAdapter<Dialog.Type> =
        moshi.adapter(Dialog.Type::class.java, emptySet(), "dialogType")

    val chatIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "chatId")

    /**
     * This adapter serves both page and limit. Moshi's Int adapter throws on a non-integer such as
     * 1.5 and on numbers outside the Int range.
     */
    val pageAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

    override fun fromJson(reader: JsonReader): MessagesRequest {
        reader.beginObject()
        var dialogType: Dialog.Type? = null
        var chatId: String? = null
        var page: Int? = null
        var limit: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> dialogType = dialogTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dialogType", "chat_type", reader)
                1 -> chatId = chatIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatId", "chat_id", reader)
                2 -> page = pageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                // limit reuses pageAdapter because both are plain Ints. No bound is checked, so 0
                // or a negative value is accepted.
                3 -> limit = pageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
            }
        }
        reader.endObject()
        // For an object that has chat_type, chat_id and page but no limit, construction stops at
        // the limit check with missingProperty.
        return MessagesRequest(
            dialogType ?: throw Util.missingProperty("dialogType", "chat_type", reader),
            chatId ?: throw Util.missingProperty("chatId", "chat_id", reader),
            page ?: throw Util.missingProperty("page", "page", reader),
            limit ?: throw Util.missingProperty("limit", "limit", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MessagesRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chat_type")
        dialogTypeAdapter.toJson(writer, value.dialogType)
        writer.name("chat_id")
        chatIdAdapter.toJson(writer, value.chatId)
        writer.name("page")
        pageAdapter.toJson(writer, value.page)
        writer.name("limit")
        pageAdapter.toJson(writer, value.limit)
        writer.endObject()
    }

    override fun toString() = MainThreadExecutor.builtString(37, "GeneratedJsonAdapter(MessagesRequest)", "StringBuilder(capacity).…builderAction).toString()")

}
