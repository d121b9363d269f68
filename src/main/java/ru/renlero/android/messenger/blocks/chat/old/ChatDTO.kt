/*
 * Reads a chat-list block's JSON state into ChatDTO by hand, using Moshi's streaming reader.
 * fromJson walks the object's keys once and keeps each value in a local. It hands avatar and icon
 * lists to Moshi adapters made on first use, and reads the nested preview object with its own
 * loop. Only after the closing brace does it check the required fields. Keys it does not know are
 * skipped, so extra server fields never stop a read, and writing is refused.
 */
package ru.renlero.android.messenger.blocks.chat.old

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.joda.time.DateTime
import ru.renlero.android.messenger.blocks.chat.common.PreviewDTO
import ru.renlero.app.android.atoms.data.avatar.Avatar
import ru.renlero.app.android.atoms.data.button.Icon

/**
 * State of a chat block of the chat list: the chat's id, title, unread count, last message, avatar,
 * images and its link ([uri]).
 */
@JsonClass(generateAdapter = true)
internal data class ChatDTO(
    val avatar: Avatar?,
    val title: String,
    val unreadCount: Int,
    val chatId: String,
    val preview: PreviewDTO?,
    val images: List<Icon>?,
    val uri: String,
)

/** Moshi adapter for [ChatDTO]; the preview's date is an ISO-8601 time. */
internal class ChatDTOJsonAdapter(private val moshi: Moshi) : JsonAdapter<ChatDTO>() {
    /**
     * Both adapters are looked up from moshi only on first use, so a chat whose state has neither
     * avatar nor images never resolves them; the preview's images share the same icons adapter.
     */
    private val avatarAdapter by lazy { moshi.adapter(Avatar::class.java) }
    private val iconsAdapter by lazy { moshi.adapter<List<Icon>>(Types.newParameterizedType(List::class.java, Icon::class.java)) }

    /**
     * Keys may come in any order, and a key that appears twice keeps its last value. title, chatId
     * and uri must be present, or a JsonDataException names the missing one. avatar, preview and
     * images may be absent or JSON null and then stay null.
     */
    override fun fromJson(reader: JsonReader): ChatDTO {
        var avatar: Avatar? = null
        var title: String? = null
        // Starts at 0, so a state without "unreadCount" reads as a chat with no unread messages
        // instead of failing like a missing title.
        var unreadCount = 0
        var chatId: String? = null
        var preview: PreviewDTO? = null
        var images: List<Icon>? = null
        var uri: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "avatar" -> avatar = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else avatarAdapter.fromJson(reader)
                "title" -> title = reader.nextString()
                "unreadCount" -> unreadCount = reader.nextInt()
                "chatId" -> chatId = reader.nextString()
                "preview" -> preview = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else preview(reader)
                "images" -> images = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else iconsAdapter.fromJson(reader)
                "uri" -> uri = reader.nextString()
                else -> reader.skipValue()
            }
        }
        // Consuming the closing brace here leaves the reader at the next value of the enclosing
        // document, which is needed whether or not the checks below throw.
        reader.endObject()
        return ChatDTO(
            avatar,
            title ?: throw JsonDataException("Required value 'title' missing at ${reader.path}"),
            unreadCount,
            chatId ?: throw JsonDataException("Required value 'chatId' missing at ${reader.path}"),
            preview,
            images,
            uri ?: throw JsonDataException("Required value 'uri' missing at ${reader.path}"),
        )
    }

    /**
     * Same single-pass pattern for the nested preview: text and date are required and images is
     * optional. The date goes through Joda's DateTime.parse, so malformed text throws
     * IllegalArgumentException, not JsonDataException; BlocksItemMapper.mapItem catches either and
     * drops only that block.
     */
    private fun preview(reader: JsonReader): PreviewDTO {
        var text: String? = null
        var images: List<Icon>? = null
        var date: DateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "text" -> text = reader.nextString()
                "images" -> images = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else iconsAdapter.fromJson(reader)
                "date" -> date = DateTime.parse(reader.nextString())
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return PreviewDTO(
            text ?: throw JsonDataException("Required value 'text' missing at ${reader.path}"),
            images,
            date ?: throw JsonDataException("Required value 'date' missing at ${reader.path}"),
        )
    }

    /**
     * The chat state is only ever read from the socket, so any attempt to serialize a ChatDTO
     * through this adapter fails at once.
     */
    override fun toJson(writer: JsonWriter, value: ChatDTO?) {
        throw UnsupportedOperationException("ChatDTO is read only")
    }
}
