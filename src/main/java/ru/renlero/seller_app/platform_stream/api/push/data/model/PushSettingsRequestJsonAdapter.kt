/*
 * Serializes PushSettingsRequest as an object with a single push_settings array. Each array
 * element is delegated to whatever adapter the Moshi instance provides for the clause type.
 * Reading accepts the key anywhere among other, ignored keys, and the request is built only after
 * the object closes.
 */
package ru.renlero.seller_app.platform_stream.api.push.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PushSettingsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushSettingsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("push_settings")

    /**
     * A parameterized List type lets Moshi pick its collection adapter and the clause element
     * adapter together; an empty JSON array gives an empty list and passes.
     */
    private val listAdapter: JsonAdapter<List<PushSettingsRequestClause>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PushSettingsRequestClause::class.java),
            emptySet<Annotation>(), "pushSettingResponses")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): PushSettingsRequest {
        var pushSettingResponses: List<PushSettingsRequestClause>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null in place of the array throws unexpectedNull at once.
                0 -> pushSettingResponses = this.listAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pushSettingResponses", "push_settings", reader)
                -1 -> {
                    // Unknown keys are skipped name and value both, so the reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If push_settings never appeared, the list is still null and missingProperty is thrown;
        // {} fails here.
        return PushSettingsRequest(
            pushSettingResponses = pushSettingResponses ?:
                    throw Util.missingProperty("pushSettingResponses", "push_settings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PushSettingsRequest?) {
        // Null cannot be written directly; wrap the adapter with nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("push_settings")
        this.listAdapter.toJson(writer, value.pushSettingResponses)
        writer.endObject()
    }

    /**
     * The capacity of 41 fits "GeneratedJsonAdapter(PushSettingsRequest)" exactly.
     */
    override fun toString(): String = StringBuilder(41).apply {
        append("GeneratedJsonAdapter(")
        append("PushSettingsRequest")
        append(')')
    }.toString()
}
