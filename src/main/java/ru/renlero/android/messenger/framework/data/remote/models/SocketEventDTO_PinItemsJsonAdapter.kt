package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocketEventDTO_PinItemsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SocketEventDTO.PinItems>() {
    private val options: JsonReader.Options = JsonReader.Options.of("model")

    /**
     * The items list, place and optional id are all decoded by this delegate; this class only
     * unwraps the outer object.
     */
    private val modelAdapter: JsonAdapter<SocketEventDTO.PinItems.PinItemsModel> =
        moshi.adapter(SocketEventDTO.PinItems.PinItemsModel::class.java, emptySet(), "model")

    override fun fromJson(reader: JsonReader): SocketEventDTO.PinItems {
        reader.beginObject()
        var model: SocketEventDTO.PinItems.PinItemsModel? = null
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
        reader.endObject()

        return SocketEventDTO.PinItems(
            model = model ?: throw Util.missingProperty("model", "model", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SocketEventDTO.PinItems?) {
        if (value == null) {
            // A null value is rejected; callers that need to write null must use the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("model")
        modelAdapter.toJson(writer, value.model)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SocketEventDTO.PinItems)"
}
