/*
 * Converts DalreMexDTO to and from a JSON object with the keys "content" and "title", passing each
 * value to an adapter taken from the supplied Moshi instance. fromJson reads each key once,
 * matches it against options by index, and builds the DTO only after the object closes. toJson
 * writes both keys in a fixed order.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DalreMexDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DalreMexDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content", "title")
    private val listAdapter: JsonAdapter<List<VLContentDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java, VLContentDTO::class.java
            ), emptySet(), "content"
        )
    private val titleAdapter: JsonAdapter<VLTitleDTO> =
        moshi.adapter(VLTitleDTO::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): DalreMexDTO {
        reader.beginObject()
        var content: List<VLContentDTO>? = null
        var title: VLTitleDTO? = null
        while (reader.hasNext()) {
            // The index follows the order in options: 0 is "content" and 1 is "title". -1 means
            // any other key, whose name and value are skipped so that unknown fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null or a missing "content" key leaves content null. A repeated key
                    // overwrites the earlier value.
                    content = listAdapter.fromJson(reader)
                }

                1 -> {
                    title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                }

            }
        }
        reader.endObject()
        // Title is required. A missing key throws missingProperty here, while an explicit null has
        // already thrown unexpectedNull during the read.
        return DalreMexDTO(
            content = content, title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DalreMexDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        listAdapter.toJson(writer, value.content)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DalreMexDTO)"
    }
}
