/*
 * Holds a chat message as received from the server, with optional context, text and files, and
 * maps it into the screen's ChatMessage types.
 */
package ru.renlero.seller_app.chats.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.LocalDateTime

import ru.renlero.seller_app.chats.presentation.model.ChatMessage
import ru.renlero.seller_app.chats.presentation.model.ChatUser
import ru.renlero.seller_app.chats.presentation.model.FileMessage
import ru.renlero.seller_app.chats.presentation.model.ImageMessage
import ru.renlero.seller_app.chats.presentation.model.MessageSource
import ru.renlero.seller_app.chats.presentation.model.TextMessage
import ru.renlero.seller_app.core.chats.data.model.MimeType

@JsonClass(generateAdapter = true)
class Message(
    @Json(name = "id") val id: String,
    @Json(name = "issue_id") val dialogId: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "context") val context: MessageContext?,
    @Json(name = "created_at") val createdAt: LocalDateTime,
    @Json(name = "text") val text: String?,
    @Json(name = "files") val files: List<File>?
) {

    @JsonClass(generateAdapter = true)
    data class File(
        @Json(name = "mime") val mime: MimeType,
        @Json(name = "name") val name: String,
        @Json(name = "uri") val uri: String
    )

    /**
     * Only the first file decides the kind of message. For files [{mime IMAGE, name a.png, uri u}]
     * and a null text, this returns an ImageMessage with text "" and uri u; a null or empty list
     * leads to a TextMessage.
     */
    fun toChatMessage(): ChatMessage {
        val file = if (files.isNullOrEmpty()) null else files.first()
        val mime = file?.mime
        /**
         * When there is no file, uri and filename become empty strings rather than null.
         */
        val uri = file?.uri ?: ""
        val filename = file?.name ?: ""
        val text = text ?: ""
        val user = ChatUser(userId)
        val source = resolveSource(userId)
        /**
         * A null mime, or any MimeType other than IMAGE and FILE, takes the else branch.
         */
        return when (mime) {
            MimeType.IMAGE -> {
                ImageMessage(id, text, user, createdAt, source, false, uri, null)
            }
            MimeType.FILE -> {
                FileMessage(id, text, user, createdAt, source, false, filename, uri, null, 0)
            }
            else -> {
                TextMessage(id, text, user, createdAt, source)
            }
        }
    }

    companion object {
        /**
         * A user id of exactly "1" marks the message as USER; every other id gives OPPONENT.
         */
        private fun resolveSource(source: String) =
            if (source == "1") MessageSource.USER else MessageSource.OPPONENT
    }

}
