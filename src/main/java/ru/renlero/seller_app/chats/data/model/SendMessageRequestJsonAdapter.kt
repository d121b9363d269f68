/*
 * Serializes SendMessageRequest to and from a JSON object with the keys chat_type, chat_id,
 * company_id and text. chat_type goes through the adapter Moshi supplies for Dialog.Type, and the
 * three string fields share one String adapter. fromJson accepts the keys in any order and rejects
 * null or absent values. toJson always writes all four keys in the order of the options list.
 */
package ru.renlero.seller_app.chats.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendMessageRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendMessageRequest>() {

    /**
     * Each key's position here is its selectName result: 0 is chat_type, 1 is chat_id, 2 is
     * company_id and 3 is text.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("chat_type", "chat_id", "company_id", "text")
    private val dialogTypeAdapter: JsonAdapter<Dialog.Type> =
        moshi.adapter(Dialog.Type::class.java, emptySet(), "dialogType")
    /**
     * The lookup is named chatId, yet the same instance also handles companyId and text.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "chatId")

    override fun fromJson(reader: JsonReader): SendMessageRequest {
        reader.beginObject()
        var dialogType: Dialog.Type? = null
        var chatId: String? = null
        var companyId: String? = null
        var text: String? = null
        // Each branch throws unexpectedNull on an explicit JSON null, so {"text":null} stops
        // parsing at that key. A repeated key overwrites the earlier value.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> dialogType =
                dialogTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "dialogType",
                    "chat_type",
                    reader
                )
            1 -> chatId =
                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatId", "chat_id", reader)
            2 -> companyId =
                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyId", "company_id", reader)
            3 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after endObject. The error names the first absent
        // key in the order chat_type, chat_id, company_id, text.
        return SendMessageRequest(
            dialogType = dialogType
                ?: throw Util.missingProperty("dialogType", "chat_type", reader),
            chatId = chatId ?: throw Util.missingProperty("chatId", "chat_id", reader),
            companyId = companyId ?: throw Util.missingProperty("companyId", "company_id", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SendMessageRequest?) {
        // A null request cannot be written by this adapter itself; the message points callers to
        // nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chat_type")
        dialogTypeAdapter.toJson(writer, value_.dialogType)
        writer.name("chat_id")
        stringAdapter.toJson(writer, value_.chatId)
        writer.name("company_id")
        stringAdapter.toJson(writer, value_.companyId)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SendMessageRequest)"
}
