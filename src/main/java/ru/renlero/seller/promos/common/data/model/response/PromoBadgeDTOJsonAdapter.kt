/*
 * Converts PromoBadgeDTO to and from a JSON object with the keys "color" and "title". fromJson
 * reads the keys in any order, skips keys it does not know, and requires both keys to be present
 * and non-null. toJson always writes both keys, "color" first. One String adapter, taken from the
 * Moshi instance when the adapter is built, handles both values.
 */
package ru.renlero.seller.promos.common.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class PromoBadgeDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PromoBadgeDTO>() {
    /**
     * selectName returns the position of a matched key in this list, so 0 means "color" and 1
     * means "title"; reordering the list changes which branch each key takes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("color", "title")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "color")

    override fun fromJson(reader: JsonReader): PromoBadgeDTO {
        reader.beginObject()

        var color: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> color =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                1 -> title =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leads to missingProperty, while an explicit JSON null is rejected earlier
        // by unexpectedNull.
        return PromoBadgeDTO(
            color = color ?: throw Util.missingProperty("color", "color", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoBadgeDTO?) {
        // A null value throws; nullSafe() is needed to write a nullable badge.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * The returned label names the DTO type, which helps when reading adapter lists in debugging
     * output.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PromoBadgeDTO").append(')')
    }
}
