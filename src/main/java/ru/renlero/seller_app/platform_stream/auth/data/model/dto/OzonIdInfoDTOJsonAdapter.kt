/*
 * Maps OzonIdInfoDTO to and from a JSON object with keys id and phone, using one String adapter
 * for both values. fromJson skips unknown keys and keeps the last value of a repeated key. toJson
 * writes both keys in a fixed order and rejects a null object.
 */
package ru.renlero.seller_app.platform_stream.auth.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes OzonIdInfoDTO. A missing or null id or phone throws instead of producing an object.
 */
class OzonIdInfoDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OzonIdInfoDTO>() {
    /**
     * Index 0 is id and index 1 is phone, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "phone")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Returns a new object or throws; it never returns null.
     */
    override fun fromJson(reader: JsonReader): OzonIdInfoDTO? {
        reader.beginObject()
        var id: String? = null
        var phone: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> phone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phone", "phone", reader)
            }
        }
        reader.endObject()

        // This is reached with id or phone still null only when the key never appeared, which is
        // reported as a missing property.
        return OzonIdInfoDTO(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: OzonIdInfoDTO?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }

    /**
     * Capacity 35 equals 21 characters of "GeneratedJsonAdapter(", 13 of "OzonIdInfoDTO" and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(capacity = 35) {
        append("GeneratedJsonAdapter(").append(OzonIdInfoDTO::class.java.simpleName).append(')')
    }
}
