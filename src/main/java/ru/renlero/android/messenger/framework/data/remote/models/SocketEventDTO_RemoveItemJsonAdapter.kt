/*
 * Maps a RemoveItem event to and from a one-key JSON object, delegating the "model" value to the
 * RemoveItemModel adapter obtained from Moshi. fromJson scans every key of the object, keeps only
 * "model" and requires it to be present and non-null. toJson writes the same shape back.
 */
package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocketEventDTO_RemoveItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SocketEventDTO.RemoveItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("model")

    /**
     * Its delegate requires a non-null string id, so an event whose model lacks id fails inside
     * this call.
     */
    private val modelAdapter: JsonAdapter<SocketEventDTO.RemoveItem.RemoveItemModel> =
        moshi.adapter(SocketEventDTO.RemoveItem.RemoveItemModel::class.java, emptySet(), "model")

    override fun fromJson(reader: JsonReader): SocketEventDTO.RemoveItem {
        reader.beginObject()
        var model: SocketEventDTO.RemoveItem.RemoveItemModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    model =
                        modelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("model", "model", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader is left after this object.
        reader.endObject()

        // E.g. {} ends the loop with model null and throws missing-property here.
        return SocketEventDTO.RemoveItem(
            model = model ?: throw Util.missingProperty("model", "model", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SocketEventDTO.RemoveItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("model")
        modelAdapter.toJson(writer, value.model)

        writer.endObject()
    }

    /**
     * Returns a fixed label naming the handled type, shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SocketEventDTO.RemoveItem)"
}
