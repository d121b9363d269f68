/*
 * Converts GetChatsRequest.Filter to and from a JSON object with the keys chatId, onlyUnread and
 * chatType. fromJson records in a bit mask which keys were present, then calls either the plain
 * constructor or, by reflection, the defaults constructor; that constructor is looked up once and
 * kept in constructorRef. toJson always writes all three keys.
 */
package ru.renlero.android.messenger.framework.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class GetChatsRequest_FilterJsonAdapter(moshi: Moshi) : JsonAdapter<GetChatsRequest.Filter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chatId", "onlyUnread", "chatType")

    /**
     * Shared by chatId and chatType, which are both read and written through it.
     */
    private val nullableStringAdapter: JsonAdapter<String?>
        = moshi.adapter(String::class.java, emptySet(), "chatId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
        = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "onlyUnread")

    @Volatile
    private var constructorRef: Constructor<GetChatsRequest.Filter>? = null

    override fun toString(): String {
        return buildString(44) {append("GeneratedJsonAdapter(").append("GetChatsRequest.Filter").append(')') }
    }

    override fun fromJson(reader: JsonReader): GetChatsRequest.Filter {
        var chatId: String? = null
        // Starts with all bits set. Bits 0, 1 and 2 are cleared when chatId, onlyUnread or
        // chatType is read, so a bit still set marks a parameter that should take its default.
        var mask0: Int = -1
        var onlyUnread: Boolean? = null
        var chatType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chatId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    onlyUnread = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    chatType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with its low three bits cleared, which means every key was present. For
        // example, if only chatId is present, mask0 becomes 0xfffffffe and fails this test, so the
        // defaults constructor receives that mask and fills in onlyUnread and chatType itself.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GetChatsRequest.Filter(
                chatId = chatId, 
                onlyUnread = onlyUnread, 
                chatType = chatType
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<GetChatsRequest.Filter> = this.constructorRef ?:
            GetChatsRequest.Filter::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
        }
            // The trailing null fills the constructor marker slot.
            return localConstructor.newInstance(
                chatId, 
                onlyUnread, 
                chatType, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GetChatsRequest.Filter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatId")
        nullableStringAdapter.toJson(writer, value.chatId)
        writer.name("onlyUnread")
        nullableBooleanAdapter.toJson(writer, value.onlyUnread)
        writer.name("chatType")
        nullableStringAdapter.toJson(writer, value.chatType)
        writer.endObject()
    }
}
