/*
 * Converts an AddItem event to and from a JSON object whose only recognised key is "model",
 * passing the nested object to the AddItemModel adapter taken from the Moshi instance. Reading
 * accepts unknown keys and fails when model is absent or null; writing always emits exactly one
 * model key.
 */
package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocketEventDTO_AddItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SocketEventDTO.AddItem>() {
    /**
     * selectName returns 0 for "model" and -1 for any other name, which the when below relies on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("model")

    private val modelAdapter: JsonAdapter<SocketEventDTO.AddItem.AddItemModel> =
        moshi.adapter(SocketEventDTO.AddItem.AddItemModel::class.java, emptySet(), "model")

    override fun fromJson(reader: JsonReader): SocketEventDTO.AddItem {
        reader.beginObject()
        var model: SocketEventDTO.AddItem.AddItemModel? = null
        while (reader.hasNext()) {
            // If "model" occurs twice, the second read overwrites the first, so the later value
            // wins.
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
        reader.endObject()

        // model is still null only if the key never appeared, e.g. {"x":1} gives a
        // missing-property error.
        return SocketEventDTO.AddItem(
            model = model ?: throw Util.missingProperty("model", "model", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SocketEventDTO.AddItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("model")
        modelAdapter.toJson(writer, value.model)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SocketEventDTO.AddItem)"
}
