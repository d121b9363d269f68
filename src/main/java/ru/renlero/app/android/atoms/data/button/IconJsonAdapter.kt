/*
 * Reads and writes Icon as a JSON object with the keys image and tintColor through Moshi. fromJson
 * matches keys through the options table, skips unknown ones and builds Icon once the object ends;
 * toJson writes both keys in the same order.
 */
package ru.renlero.app.android.atoms.data.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class IconJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Icon>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image", "tintColor")

    private val imageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "image")

    private val tintColorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "tintColor")

    /**
     * The result, GeneratedJsonAdapter(Icon), is 26 characters long, matching the capacity hint.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Icon").append(')')
    }

    override fun fromJson(reader: JsonReader): Icon {
        var image: String? = null
        var tintColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null image throws unexpectedNull here, while a missing image throws
                // missingProperty when Icon is built.
                0 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
                        reader)
                // tintColor may be null or absent, and in either case Icon receives null.
                1 -> tintColor = tintColorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Icon(
            image = image ?: throw Util.missingProperty("image", "image", reader),
            tintColor = tintColor
        )
    }

    override fun toJson(writer: JsonWriter, value: Icon?) {
        // Null values are refused; wrap this adapter with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("tintColor")
        tintColorAdapter.toJson(writer, value.tintColor)
        writer.endObject()
    }
}
