/*
 * Converts MediaVideoCoverError to and from a JSON object with the keys code and message, both
 * handled by one string adapter. fromJson reads the keys in any order, overwrites a local on a
 * repeated key and skips unknown keys along with their values. It builds the object once the JSON
 * object closes, and it fails when a key is missing or null. toJson writes code and then message,
 * and it rejects a null value.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MediaVideoCoverErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaVideoCoverError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): MediaVideoCoverError {
        var code: String? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"code":"c","message":"m","x":[1,2]}, selectName gives 0, then 1, then -1, and
            // skipValue skips the whole array under x.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MediaVideoCoverError(
            code = code ?: throw missingProperty("code", "code", reader),
            message = message ?: throw missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MediaVideoCoverError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MediaVideoCoverError)"
}
