/*
 * Reads and writes ActionInfoDTO with Moshi's streaming API. fromJson loops over the object's
 * keys, mapping indexes from the options table to the id and name fields, and builds the DTO after
 * endObject; toJson writes both fields in the same order.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionInfoDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActionInfoDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * One nullable String adapter serves both id and name, even though it is requested with the
     * label id.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ActionInfoDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): ActionInfoDTO {
        var id: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // 0 is id, 1 is name, and -1 is any other key, which is skipped; if a key repeats, the
            // later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ActionInfoDTO(
                id = id,
                name = name,
        )
    }

    override fun toJson(writer: JsonWriter, value: ActionInfoDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
