/*
 * Converts PushSettingsResponse to and from a JSON object whose only recognised key is
 * push_settings, and hands the list itself to a Moshi adapter for List<PushSetting>. Reading keeps
 * that key's value in a local, skips every other key and builds the response only after the object
 * closes; writing emits the same single key.
 */
package ru.renlero.seller_app.notifications.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("ImplicitUnitReturnType", "RedundantVisibilityModifier", "UNCHECKED_CAST")
public class PushSettingsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PushSettingsResponse>() {
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter").append('(').append("PushSettingsResponse").append(')')
    }

    /**
     * Index 0 of these options is push_settings; selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("push_settings")

    private val pushSettingsAdapter: JsonAdapter<List<PushSetting>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PushSetting::class.java), emptySet(),
        "pushSettings")

    public override fun fromJson(reader: JsonReader): PushSettingsResponse {
        var pushSettings: List<PushSetting>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated push_settings key overwrites the earlier value, and an explicit JSON
                // null fails at once.
                0 -> pushSettings = pushSettingsAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("pushSettings", "push_settings", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here without having seen push_settings throws rather than building a response
        // with no list.
        return PushSettingsResponse(
            pushSettings = pushSettings ?: throw Util.missingProperty("pushSettings", "push_settings",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PushSettingsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("push_settings")
        pushSettingsAdapter.toJson(writer, value_.pushSettings)
        writer.endObject()
    }
}
