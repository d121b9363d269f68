/*
 * Reads and writes RemoveItemModel as {"id": "..."}, decoding the id through Moshi's String
 * adapter. The id is mandatory: reading fails when it is absent or null, and unknown keys are
 * ignored.
 */
package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocketEventDTO_RemoveItem_RemoveItemModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SocketEventDTO.RemoveItem.RemoveItemModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    /**
     * Looked up once per adapter instance and reused for every read and write.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): SocketEventDTO.RemoveItem.RemoveItemModel {
        reader.beginObject()
        var id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null id throws here immediately, e.g. {"id":null}, while {} gets past the
                // loop and fails at the missing-property check below.
                0 ->
                    id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping keeps extra server fields from breaking parsing, e.g.
                    // {"id":"a","x":2} still yields id "a".
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SocketEventDTO.RemoveItem.RemoveItemModel(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SocketEventDTO.RemoveItem.RemoveItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // value.id is non-null by type, so the key always carries a string.
        stringAdapter.toJson(writer, value.id)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SocketEventDTO.RemoveItem.RemoveItemModel)"
}
