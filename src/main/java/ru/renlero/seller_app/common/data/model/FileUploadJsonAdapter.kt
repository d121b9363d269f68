/*
 * Converts FileUpload to and from a JSON object with the keys uri, file_name and mime, all three
 * required and non-null. Reading fills nullable locals in whatever order the keys arrive, skips
 * unknown keys, and builds the object after endObject. Writing always emits the three keys in that
 * order.
 */
package ru.renlero.seller_app.common.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class FileUploadJsonAdapter(moshi: Moshi) : JsonAdapter<FileUpload>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, and those indices select the when
   * branches below, so this order must match them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uri", "file_name", "mime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uri")

  override fun toString(): String = "GeneratedJsonAdapter(FileUpload)"

  /**
   * A JSON null for any key throws at once; a key that is left out throws after endObject, e.g.
   * {"uri":"x","mime":"image/png"} fails naming fileName and file_name.
   */
  override fun fromJson(reader: JsonReader): FileUpload {
    var uri: String? = null
    var fileName: String? = null
    var mime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uri = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uri", "uri", reader)
        1 -> fileName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("fileName",
            "file_name", reader)
        2 -> mime = stringAdapter.fromJson(reader) ?: throw unexpectedNull("mime", "mime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FileUpload(
        uri = uri ?: throw missingProperty("uri", "uri", reader),
        fileName = fileName ?: throw missingProperty("fileName", "file_name", reader),
        mime = mime ?: throw missingProperty("mime", "mime", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: FileUpload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uri")
    stringAdapter.toJson(writer, value.uri)
    writer.name("file_name")
    stringAdapter.toJson(writer, value.fileName)
    writer.name("mime")
    stringAdapter.toJson(writer, value.mime)
    writer.endObject()
  }
}
