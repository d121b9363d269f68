/*
 * Converts Badge.Accessory to and from a JSON object with Moshi. Reading matches each key against
 * a fixed options table, collects the two fields, then builds the object only after the closing
 * brace. Writing always emits both keys in the same order, including iconTintColor when it is
 * null.
 */
package ru.renlero.app.android.atoms.data.badge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Badge_AccessoryJsonAdapter(moshi: Moshi) : JsonAdapter<Badge.Accessory>() {
    /**
     * The position of each name here is the index that selectName returns, so "icon" maps to case
     * 0 and "iconTintColor" to case 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "iconTintColor")

    private val iconAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "icon")

    private val iconTintColorAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "iconTintColor")

    override fun fromJson(reader: JsonReader): Badge.Accessory {
        var icon: String? = null
        var iconTintColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for icon fails at once, while a null iconTintColor is kept as null.
                0 -> icon = iconAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                1 -> iconTintColor = iconTintColorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object had no icon key at all, icon is still null here and construction throws a
        // missing-property error.
        return Badge.Accessory(
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            iconTintColor = iconTintColor
        )
    }

    override fun toJson(writer: JsonWriter, value_: Badge.Accessory?) {
        // Only a null top-level value is rejected; a null iconTintColor inside a value is written
        // normally.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)
        writer.name("iconTintColor")
        iconTintColorAdapter.toJson(writer, value_.iconTintColor)
        writer.endObject()
    }

    /**
     * The capacity of 37 is the exact length of "GeneratedJsonAdapter(Badge.Accessory)": 21 + 15 +
     * 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("Badge.Accessory").append(')')
    }
}
