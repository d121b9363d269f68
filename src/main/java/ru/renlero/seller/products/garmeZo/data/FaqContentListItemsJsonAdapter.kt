/*
 * Moshi adapter for FaqContentListItems, whose two string fields are both required. fromJson
 * collects bullet_color and text from the object and skips unknown keys. It builds the item only
 * after endObject. toJson writes both keys in order.
 */
package ru.renlero.seller.products.garmeZo.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FaqContentListItemsJsonAdapter(moshi: Moshi) : JsonAdapter<FaqContentListItems>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bullet_color", "text")

    /**
     * Typed non-null, yet fromJson still yields null for a JSON null, which the ?: throw checks
     * below turn into unexpectedNull errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "bulletColor")

    override fun fromJson(reader: JsonReader): FaqContentListItems {
        var bulletColor_: String? = null
        var text_: String? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so its last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // bulletColor
                    bulletColor_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bulletColor",
                            "bullet_color", reader)
                }
                1 -> {
                    // text
                    text_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only here, after the whole object has been consumed, and raise
        // missingProperty.
        return FaqContentListItems(
            bulletColor = bulletColor_ ?: throw Util.missingProperty("bulletColor", "bullet_color", reader),
            text = text_ ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FaqContentListItems?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bullet_color")
        stringAdapter.toJson(writer, value_.bulletColor)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    /**
     * Capacity 41 equals 21 + 19 + 1, the exact length of the result.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FaqContentListItems").append(')')
    }
}
