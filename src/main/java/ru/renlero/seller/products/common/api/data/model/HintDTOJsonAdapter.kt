/*
 * Reads and writes HintDTO as a JSON object with the keys key and hint, using one shared string
 * adapter for both. fromJson fills two nullable locals while it scans the keys, and it skips any
 * unknown key together with its value. It constructs HintDTO only once the object ends, and it
 * fails if either key was missing or null. toJson writes key and then hint, and it rejects a null
 * value.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class HintDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HintDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "hint")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): HintDTO {
        var key: String? = null
        var hint: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is key and 1 is hint, matching the order in options. For
            // {"hint":"b","key":"a"} the when takes branch 1 and then branch 0, so the order of
            // keys in the input does not matter. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
                1 -> hint = stringAdapter.fromJson(reader) ?: throw unexpectedNull("hint", "hint", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HintDTO(
            key = key ?: throw missingProperty("key", "key", reader),
            hint = hint ?: throw missingProperty("hint", "hint", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HintDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("hint")
        stringAdapter.toJson(writer, value.hint)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HintDTO)"
}
