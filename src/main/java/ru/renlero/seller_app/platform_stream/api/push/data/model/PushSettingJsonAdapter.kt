/*
 * Parses and writes PushSetting JSON by hand. Both string fields share one String adapter, and the
 * flag uses a boolean adapter. Parsing collects values into nullable locals in any input order and
 * constructs the object only after endObject, so a null or absent field surfaces as an exception
 * rather than a default.
 */
package ru.renlero.seller_app.platform_stream.api.push.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushSettingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushSetting>() {
    /**
     * The position in this list is what selectName yields: 0 is push_type, 1 is push_name and 2 is
     * enabled; the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("push_type", "push_name", "enabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
            "pushType")

    /**
     * Looked up for the primitive boolean class, which is the type Kotlin's non-null Boolean
     * property maps to.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet<Annotation>(), "enabled")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): PushSetting {
        var pushType: String? = null
        var pushName: String? = null
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for any known field throws unexpectedNull immediately, naming both the
            // Kotlin property and the JSON key.
            when (reader.selectName(this.options)) {
                0 -> pushType = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pushType", "push_type", reader)
                1 -> pushName = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pushName", "push_name", reader)
                2 -> enabled = this.booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                -1 -> {
                    // Unknown keys return -1; skipping both the name and the value keeps the
                    // reader aligned for the next hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field still null was never present and throws missingProperty; for example,
        // {"push_type":"a","push_name":"b"} fails on enabled.
        return PushSetting(
            pushType = pushType ?: throw Util.missingProperty("pushType", "push_type", reader),
            pushName = pushName ?: throw Util.missingProperty("pushName", "push_name", reader),
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PushSetting?) {
        // Rejects null, so nullable writes need nullSafe() around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("push_type")
        this.stringAdapter.toJson(writer, value.pushType)
        writer.name("push_name")
        this.stringAdapter.toJson(writer, value.pushName)
        writer.name("enabled")
        this.booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    /**
     * The capacity of 33 matches the 33 characters of "GeneratedJsonAdapter(PushSetting)".
     */
    override fun toString(): String = StringBuilder(33).apply {
        append("GeneratedJsonAdapter(")
        append("PushSetting")
        append(')')
    }.toString()
}
