/*
 * Converts FileDTO to and from a JSON object whose members are url, name, mime and size. Reading
 * stores each member in a nullable local through one shared String adapter and skips unknown
 * members. The DTO is built only after the object closes. Writing emits the four members in that
 * fixed order.
 */
package ru.renlero.android.messenger.blocks.messagefile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FileDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FileDTO>() {
    /**
     * Option indices 0 to 3 follow this order and match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "name", "mime", "size")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): FileDTO {
        var url: String? = null
        var name: String? = null
        var mime: String? = null
        var size: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for a known member fails at once with unexpectedNull, and a
            // repeated member overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> mime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mime", "mime", reader)
                3 -> size = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                -1 -> {
                    // An unknown name such as "id" is dropped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent member leaves its local null and fails with missingProperty; for example
        // {"url":"a","name":"b","mime":"c"} fails on size.
        return FileDTO(
            url ?: throw Util.missingProperty("url", "url", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            mime ?: throw Util.missingProperty("mime", "mime", reader),
            size ?: throw Util.missingProperty("size", "size", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FileDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("mime")
        stringAdapter.toJson(writer, value_.mime)
        writer.name("size")
        stringAdapter.toJson(writer, value_.size)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("FileDTO").append(')')
    }
}
