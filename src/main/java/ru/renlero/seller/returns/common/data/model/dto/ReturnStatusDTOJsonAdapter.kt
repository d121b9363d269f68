/*
 * Converts between JSON objects and ReturnStatusDTO through Moshi, reading and writing the keys
 * "name" and "color". fromJson matches each key by its index in options, hands the value to the
 * matching field adapter, and skips unknown keys together with their values. Both fields are
 * required. A JSON null fails at once with unexpectedNull, while an absent key is only found after
 * the object closes and fails with missingProperty. toJson always writes both keys in that fixed
 * order and refuses a null value unless the adapter is wrapped with nullSafe.
 */
package ru.renlero.seller.returns.common.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReturnStatusDTOJsonAdapter (moshi: Moshi): JsonAdapter<ReturnStatusDTO>() {
    /**
     * The order of these names fixes the indexes 0 and 1 that fromJson switches on, so adding or
     * reordering a name means changing the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name",
            "color")

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(),
            "name")

    private val colorAdapter: JsonAdapter<ReturnStatusColorDTO>
            = moshi.adapter(ReturnStatusColorDTO::class.java, emptySet(),"color")

    override fun fromJson(reader: JsonReader): ReturnStatusDTO {
        var name: String? = null
        var color: ReturnStatusColorDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> color = colorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("color", "color", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReturnStatusDTO(
            name = name ?: throw Util.missingProperty("name",
                "name", reader),
            color = color  ?: throw Util.missingProperty("color",
                "color", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReturnStatusDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)

        writer.name("color")
        colorAdapter.toJson(writer, value_.color)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("ReturnStatusDTO").append(')')
        }
}
