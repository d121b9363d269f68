/*
 * Converts PromoBadgeDTO to and from a JSON object with color and title keys. Reading fills two
 * locals through one String adapter and skips unknown keys. It builds the badge only when both
 * values are present and non-null. Writing emits color and then title.
 */
package ru.renlero.seller_app.promos.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Generated Moshi adapter for [PromoBadgeDTO].
 */
class PromoBadgeDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoBadgeDTO>() {
    /**
     * Index 0 is color and 1 is title, as returned by selectName.
     */
    private val options =
        JsonReader.Options.of(
            "color",
            "title",
        )
    /**
     * One String adapter reads and writes both fields.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "color")

    override fun toString(): String = "GeneratedJsonAdapter(PromoBadgeDTO)"

    override fun fromJson(reader: JsonReader): PromoBadgeDTO {
        var color: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either key throws unexpectedNull at once, before the rest
                // of the object is read; a repeated key keeps the last value.
                0 -> color = stringAdapter.fromJson(reader) ?: throw unexpectedNull("color", "color", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty only after the object is closed; for example,
        // {"color":"red"} fails for title.
        return PromoBadgeDTO(
            color ?: throw missingProperty("color", "color", reader),
            title ?: throw missingProperty("title", "title", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PromoBadgeDTO?,
    ) {
        // Null input throws instead of producing a JSON null.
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
}
