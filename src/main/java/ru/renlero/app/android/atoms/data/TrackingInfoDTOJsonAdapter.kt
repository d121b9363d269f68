/*
 * Converts TrackingInfoDTO to and from a JSON object with the keys actionType and key. Both are
 * optional strings and share one String adapter.
 */
package ru.renlero.app.android.atoms.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TrackingInfoDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrackingInfoDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("actionType", "key")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "actionType")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TrackingInfoDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): TrackingInfoDTO {
        var actionType: String? = null
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is actionType and 1 is key, in the order of options, and -1 is an unknown
            // key, skipped with its value. Absent keys stay null: for example {"key":"k"} gives
            // actionType null and key "k".
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> actionType = stringAdapter.fromJson(reader)
                1 -> key = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TrackingInfoDTO(actionType = actionType, key = key)
    }

    override fun toJson(writer: JsonWriter, value: TrackingInfoDTO?) {
        // A null DTO throws here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionType")
        stringAdapter.toJson(writer, value.actionType)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.endObject()
    }
}
