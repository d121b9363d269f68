/*
 * Reads and writes Message.File as a JSON object with the keys mime, name and uri, all three
 * required and none nullable. Unknown keys are skipped. An explicit null fails while that key is
 * being read, and a missing key fails after the object is closed. The output always contains the
 * three keys in that order.
 */
package ru.renlero.seller_app.chats.data.model

import androidx.activity.MainThreadExecutor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import ru.renlero.seller_app.core.chats.data.model.MimeType

class Message_FileJsonAdapter(moshi: Moshi) : JsonAdapter<Message.File>() {

    /**
     * The order sets what selectName returns: mime is 0, name is 1 and uri is 2.
     */
    val options: JsonReader.Options = JsonReader.Options.of("mime", "name", "uri")

    /**
     * How a mime string maps onto MimeType, and what happens to a value that is not listed,
     * depends on the adapter Moshi supplies for that type.
     */
    val mimeAdapter: JsonAdapter<MimeType> = moshi.adapter(MimeType::class.java, emptySet(), "mime")

    /**
     * One String adapter serves both name and uri; "name" is only the label passed to the lookup.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): Message.File {
        reader.beginObject()
        var mime: MimeType? = null
        var name: String? = null
        var uri: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> mime = mimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mime", "mime", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> uri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri", reader)
            }
        }
        reader.endObject()
        // For an object that holds only mime and name, the uri check throws missingProperty naming
        // uri.
        return Message.File(
            mime ?: throw Util.missingProperty("mime", "mime", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            uri ?: throw Util.missingProperty("uri", "uri", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Message.File?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mime")
        mimeAdapter.toJson(writer, value.mime)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("uri")
        stringAdapter.toJson(writer, value.uri)
        writer.endObject()
    }

    override fun toString() = MainThreadExecutor.builtString(34, "GeneratedJsonAdapter(Message.File)", "StringBuilder(capacity).…builderAction).toString()")

}
