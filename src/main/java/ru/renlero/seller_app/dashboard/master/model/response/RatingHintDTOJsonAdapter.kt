/*
 * Converts RatingHintDTO to and from a JSON object with description, title and url. All three are
 * required non-null strings, read and written through one shared String adapter. fromJson accepts
 * the keys in any order and skips unknown ones. It throws as soon as any of the three is JSON
 * null, and after endObject if any of them never appeared. toJson writes the three keys in a fixed
 * order.
 */
package ru.renlero.seller_app.dashboard.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RatingHintDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RatingHintDTO>() {
    /**
     * Index 0 is description, 1 is title and 2 is url; the when in fromJson depends on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "title", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")

    public override fun fromJson(reader: JsonReader): RatingHintDTO {
        var description: String? = null
        var title: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("description", "description", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, with {"title":"t","url":"u"} description is still null at this point, so
        // missingProperty("description", "description") is thrown.
        return RatingHintDTO(
            description = description ?: throw Util.missingProperty("description",
                    "description", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RatingHintDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * The capacity of 35 is 21 + 13 + 1, the length of GeneratedJsonAdapter(RatingHintDTO).
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RatingHintDTO").append(')')
    }
}
