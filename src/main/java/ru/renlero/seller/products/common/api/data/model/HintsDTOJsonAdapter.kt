/*
 * Converts HintsDTO to and from a JSON object with the keys hint and key. Reading loops over the
 * object's keys and stores each known value in a nullable local. It drops unknown keys together
 * with their values and builds HintsDTO after endObject, throwing if either key never appeared or
 * was null. Writing emits hint and then key, the same order as options.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class HintsDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HintsDTO>() {
    /**
     * Index 0 here is hint and 1 is key, and the branches in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hint", "key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "hint")

    override fun fromJson(reader: JsonReader): HintsDTO {
        var hint: String? = null
        var key: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hint = stringAdapter.fromJson(reader) ?: throw unexpectedNull("hint", "hint", reader)
                1 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HintsDTO(
            hint = hint ?: throw missingProperty("hint", "hint", reader),
            key = key ?: throw missingProperty("key", "key", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HintsDTO?) {
        // Passing null throws, so a caller that needs to write JSON null must call nullSafe() on
        // this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hint")
        stringAdapter.toJson(writer, value.hint)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HintsDTO)"
}
