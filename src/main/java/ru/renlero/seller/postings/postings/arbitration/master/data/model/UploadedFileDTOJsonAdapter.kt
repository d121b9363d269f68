/*
 * Converts UploadedFileDTO to and from a JSON object with the string keys mime, name and uri,
 * using one string adapter for all three. Parsing accepts the keys in any order and skips unknown
 * ones. It throws if any of the three is null or absent. Writing always emits all three in the
 * order mime, name, uri.
 */
package ru.renlero.seller.postings.postings.arbitration.master.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadedFileDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadedFileDTO>() {
  /**
   * selectName returns 0, 1 or 2 for mime, name or uri, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mime", "name", "uri")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mime")

  /**
   * 37 is 21 characters for the prefix, 15 for UploadedFileDTO and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UploadedFileDTO").append(')') }

  override fun fromJson(reader: JsonReader): UploadedFileDTO {
    var mime: String? = null
    var name: String? = null
    var uri: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For input {"uri":"a","mime":"b","name":"c"}, each key matches its index whatever its
      // position, and a second uri key would replace the first.
      when (reader.selectName(options)) {
        0 -> mime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mime",
            "mime", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        2 -> uri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri",
            "uri", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UploadedFileDTO(
        mime = mime ?: throw Util.missingProperty("mime", "mime", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        uri = uri ?: throw Util.missingProperty("uri", "uri", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UploadedFileDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mime")
    stringAdapter.toJson(writer, value.mime)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("uri")
    stringAdapter.toJson(writer, value.uri)
    writer.endObject()
  }
}
