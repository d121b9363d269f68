package ru.renlero.android.messenger.framework.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [SendMessageRequest.Blocks]; the content is written by its runtime type.
 */
class SendMessageRequest_BlocksJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendMessageRequest.Blocks>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "order", "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "order")

    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): SendMessageRequest.Blocks {
        var name: String? = null
        var order: Long? = null
        var content: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> order = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                2 -> content = anyAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SendMessageRequest.Blocks(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            content = content,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SendMessageRequest.Blocks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("order")
        longAdapter.toJson(writer, value_.order)
        writer.name("content")
        anyAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SendMessageRequest.Blocks)"
}
