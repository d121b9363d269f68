/*
 * Reads and writes PushSettingsRequestClause JSON with a String adapter for the type and a boolean
 * adapter for the flag. fromJson collects both values in any order and builds the clause only once
 * the object ends. toJson always writes push_type first, then enabled.
 */
package ru.renlero.seller_app.platform_stream.api.push.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushSettingsRequestClauseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushSettingsRequestClause>() {
    /**
     * selectName returns 0 for push_type and 1 for enabled, matching the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("push_type", "enabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
            "pushType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet<Annotation>(), "enabled")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): PushSettingsRequestClause {
        var pushType: String? = null
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for either field throws unexpectedNull rather than producing a default.
            when (reader.selectName(this.options)) {
                0 -> pushType = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pushType", "push_type", reader)
                1 -> enabled = this.booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                -1 -> {
                    // Names other than the two options return -1 and are skipped along with their
                    // values, so extra keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its local null and throws missingProperty; {"push_type":"a"} fails
        // on enabled.
        return PushSettingsRequestClause(
            pushType = pushType ?: throw Util.missingProperty("pushType", "push_type", reader),
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PushSettingsRequestClause?) {
        // Null input is refused; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("push_type")
        this.stringAdapter.toJson(writer, value.pushType)
        writer.name("enabled")
        this.booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    /**
     * The starting capacity of 47 equals the length of
     * "GeneratedJsonAdapter(PushSettingsRequestClause)".
     */
    override fun toString(): String = StringBuilder(47).apply {
        append("GeneratedJsonAdapter(")
        append("PushSettingsRequestClause")
        append(')')
    }.toString()
}
