/*
 * Parses and writes RatingHintDTO as a JSON object with three required string keys. fromJson
 * matches each key against the options table and reads it through one shared String adapter. It
 * rejects a JSON null at once and, after the object closes, rejects any key that never appeared;
 * unknown keys are skipped. toJson writes the same three keys in order.
 */
package ru.renlero.seller.dashboard.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RatingHintDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RatingHintDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description", "title", "url")

    /**
     * One adapter serves all three fields; "description" only names it in lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "description")

    public override fun fromJson(reader: JsonReader): RatingHintDTO {
        var description: String? = null
        var title: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate of a key overwrites the earlier value.
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)

                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)

                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in the order description, title, url, so {} reports description as
        // missing.
        return RatingHintDTO(
            description = description ?: throw Util.missingProperty("description", "description", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: RatingHintDTO?) {
        // Null is refused here, so a caller writing an optional hint needs this adapter wrapped
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(RatingHintDTO)"
}
