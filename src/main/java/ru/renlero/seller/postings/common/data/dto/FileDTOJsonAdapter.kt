/*
 * Reads and writes FileDTO as a JSON object with the keys file_name and file_content, in the
 * pattern Moshi's generated adapters use. fromJson matches each key against options and keeps the
 * last value seen for each key. It fails if a value is null or a key is absent. toJson writes both
 * keys in a fixed order.
 */
package ru.renlero.seller.postings.common.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FileDTOJsonAdapter(moshi: Moshi) : JsonAdapter<FileDTO>() {

    /**
     * Index 0 is file_name and 1 is file_content; selectName returns these positions, so this
     * order must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("file_name", "file_content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fileName")

    override fun toString(): String = "GeneratedJsonAdapter(FileDTO)"

    override fun fromJson(reader: JsonReader): FileDTO {
        var fileName: String? = null
        var fileContent: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key outside options gives -1 and its value is skipped; a repeated key overwrites
            // the value read before it.
            when (reader.selectName(options)) {
                0 -> fileName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("fileName", "file_name", reader)
                1 -> fileContent = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("fileContent", "file_content", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run only after endObject, so an absent key fails once the whole
        // object has been read.
        return FileDTO(
            fileName ?: throw missingProperty("fileName", "file_name", reader),
            fileContent ?: throw missingProperty("fileContent", "file_content", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FileDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("file_name")
        stringAdapter.toJson(writer, value_.fileName)
        writer.name("file_content")
        stringAdapter.toJson(writer, value_.fileContent)
        writer.endObject()
    }
}
