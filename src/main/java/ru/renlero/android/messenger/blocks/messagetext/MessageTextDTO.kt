/*
 * Models a message's text as a tree of runs and converts it to and from JSON.
 * MessageTextDTOJsonAdapter handles the outer object and passes its "items" array to a list
 * adapter obtained from moshi. That list adapter reads and writes each element as a
 * MessageTextType. The type adapter collects every key of a run before choosing its subclass by
 * "type". Its list kinds recurse through the same list adapter, so lists can nest to any depth.
 * Writing mirrors reading: "type" first, then the fields of that kind.
 */
package ru.renlero.android.messenger.blocks.messagetext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * State of a text block: its runs of text in order (plain, bold, links, line breaks and lists).
 */
@JsonClass(generateAdapter = true)
data class MessageTextDTO(
    val items: List<MessageTextType>,
) {
    /**
     * One run of a message text; on the wire an object whose "type" names the kind
     * ("text", "bold", "link", "br", "ol", "ul").
     */
    @JsonClass(generateAdapter = true)
    sealed class MessageTextType {
        /**
         * Plain text run, read from the object's "text" key; an absent "text" gives an empty
         * string.
         */
        data class TextType(val text: String) : MessageTextType()

        /**
         * Same shape as TextType and differs only in kind; BlocksItemMapper.text keeps the words
         * and drops the emphasis.
         */
        data class BoldType(val text: String) : MessageTextType()

        /** A link: [text] shown, [url] opened (the text itself when there is no url). */
        data class LinkType(val text: String, val url: String?) : MessageTextType()

        /**
         * A singleton with no fields: every "br" run reads as this same instance, so a when
         * matches it by equality instead of an is check.
         */
        object BreakType : MessageTextType()

        /** A numbered list; its items are runs, a break starts the next number. */
        data class OlType(val items: List<MessageTextType>) : MessageTextType()

        /** A bulleted list; its items are runs, separated by breaks. */
        data class UlType(val items: List<MessageTextType>) : MessageTextType()
    }
}

/** Moshi adapter for [MessageTextDTO]. */
class MessageTextDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MessageTextDTO>() {
    /**
     * Built once when the adapter is made; every outer object's "items" array is read and written
     * through it.
     */
    private val itemsAdapter: JsonAdapter<List<MessageTextDTO.MessageTextType>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MessageTextDTO.MessageTextType::class.java))

    /**
     * "items" is required: a missing key throws JsonDataException, and any other key of the outer
     * object is skipped.
     */
    override fun fromJson(reader: JsonReader): MessageTextDTO {
        var items: List<MessageTextDTO.MessageTextType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.nextName() == "items") items = itemsAdapter.fromJson(reader) else reader.skipValue()
        }
        reader.endObject()
        return MessageTextDTO(items ?: throw JsonDataException("Required value 'items' missing at ${reader.path}"))
    }

    /**
     * Writes {"items":[...]}, each run going through the list adapter and so through the element
     * adapter below.
     */
    override fun toJson(writer: JsonWriter, value: MessageTextDTO?) {
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value!!.items)
        writer.endObject()
    }
}

/** Moshi adapter for [MessageTextDTO.MessageTextType], by its "type". */
class MessageTextDTO_MessageTextTypeJsonAdapter(moshi: Moshi) : JsonAdapter<MessageTextDTO.MessageTextType>() {
    /**
     * Resolved lazily, on the first nested "items" or the first ol/ul write, so runs without lists
     * never look up the list adapter.
     */
    private val listAdapter: JsonAdapter<List<MessageTextDTO.MessageTextType>> by lazy {
        moshi.adapter(Types.newParameterizedType(List::class.java, MessageTextDTO.MessageTextType::class.java))
    }

    /**
     * All keys are gathered before the kind is chosen, so "type" may come after the other fields:
     * {"text":"hi","type":"bold"} reads as BoldType("hi"). A missing "text" becomes "", missing
     * "items" an empty list and missing "url" null. Keys that do not fit the kind, such as "items"
     * on a text run, are read and then ignored.
     */
    override fun fromJson(reader: JsonReader): MessageTextDTO.MessageTextType {
        var type: String? = null
        var text: String? = null
        var url: String? = null
        var items: List<MessageTextDTO.MessageTextType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "type" -> type = reader.nextString()
                "text" -> text = reader.nextString()
                "url" -> url = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                "items" -> items = listAdapter.fromJson(reader)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // A missing or unknown type is an error: no "type" key gives "Unknown text type null" as a
        // JsonDataException, which fails the whole message text.
        return when (type) {
            "text" -> MessageTextDTO.MessageTextType.TextType(text.orEmpty())
            "bold" -> MessageTextDTO.MessageTextType.BoldType(text.orEmpty())
            "link" -> MessageTextDTO.MessageTextType.LinkType(text.orEmpty(), url)
            "br" -> MessageTextDTO.MessageTextType.BreakType
            "ol" -> MessageTextDTO.MessageTextType.OlType(items.orEmpty())
            "ul" -> MessageTextDTO.MessageTextType.UlType(items.orEmpty())
            else -> throw JsonDataException("Unknown text type $type at ${reader.path}")
        }
    }

    /**
     * Writes "type" first, then only the fields of that kind. A break writes nothing but its type,
     * and lists recurse per item through listAdapter.
     */
    override fun toJson(writer: JsonWriter, value: MessageTextDTO.MessageTextType?) {
        writer.beginObject()
        when (value!!) {
            is MessageTextDTO.MessageTextType.TextType -> writer.name("type").value("text").name("text").value((value as MessageTextDTO.MessageTextType.TextType).text)
            is MessageTextDTO.MessageTextType.BoldType -> writer.name("type").value("bold").name("text").value((value as MessageTextDTO.MessageTextType.BoldType).text)
            is MessageTextDTO.MessageTextType.LinkType -> {
                val link = value as MessageTextDTO.MessageTextType.LinkType
                writer.name("type").value("link").name("text").value(link.text).name("url").value(link.url)
            }
            MessageTextDTO.MessageTextType.BreakType -> writer.name("type").value("br")
            is MessageTextDTO.MessageTextType.OlType -> {
                // Nested list items go back through the list adapter, which calls this adapter
                // again for each run, so an ol inside a ul is written in full.
                writer.name("type").value("ol").name("items")
                listAdapter.toJson(writer, (value as MessageTextDTO.MessageTextType.OlType).items)
            }
            is MessageTextDTO.MessageTextType.UlType -> {
                writer.name("type").value("ul").name("items")
                listAdapter.toJson(writer, (value as MessageTextDTO.MessageTextType.UlType).items)
            }
        }
        writer.endObject()
    }
}
