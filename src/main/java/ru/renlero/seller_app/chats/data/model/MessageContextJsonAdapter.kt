/*
 * Reads and writes MessageContext as a JSON object whose only key is sku, and ignores any other
 * keys on input.
 */
package ru.renlero.seller_app.chats.data.model

import androidx.activity.MainThreadExecutor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class MessageContextJsonAdapter(moshi: Moshi) : JsonAdapter<MessageContext>() {

    /**
     * selectName returns 0 for sku and -1 for any other key, and the when below relies on these
     * values.
     */
    val options: JsonReader.Options = JsonReader.Options.of("sku")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sku")

    override fun fromJson(reader: JsonReader): MessageContext {
        reader.beginObject()
        var sku: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit "sku": null throws right here instead of being stored.
                0 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
            }
        }
        reader.endObject()
        // This runs after the whole object has been read, so an object with no sku key, such as
        // {}, throws missingProperty.
        return MessageContext(
            sku ?: throw Util.missingProperty("sku", "sku", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageContext?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.endObject()
    }

    override fun toString() = MainThreadExecutor.builtString(36, "GeneratedJsonAdapter(MessageContext)", "StringBuilder(capacity).…builderAction).toString()")

}
