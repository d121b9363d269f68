/*
 * Maps BarcodePdf to and from a JSON object with three required string keys, using one String
 * adapter for all of them. fromJson accepts the keys in any order and ignores unknown ones, then
 * builds the object after endObject. toJson writes contentType, fileContent and fileName in that
 * order.
 */
package ru.renlero.seller.products.editCreate.barcode.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BarcodePdfJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BarcodePdf>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contentType","fileContent","fileName")

  /**
   * One adapter serves all three fields because they share the String type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "contentType")

  /**
   * Capacity 32 equals the length of GeneratedJsonAdapter(BarcodePdf).
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BarcodePdf").append(')') }

  override fun fromJson(reader: JsonReader): BarcodePdf {
    var contentType: String? = null
    var fileContent: String? = null
    var fileName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType",
            "contentType", reader)
        1 -> fileContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileContent",
            "fileContent", reader)
        2 -> fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName",
            "fileName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field still null here never appeared in the object, so missingProperty throws
    // and names it. For example, an object with only contentType and fileName fails on
    // fileContent.
    return BarcodePdf(
        contentType = contentType ?: throw Util.missingProperty("contentType", "contentType",
            reader),
        fileContent = fileContent ?: throw Util.missingProperty("fileContent", "fileContent",
            reader),
        fileName = fileName ?: throw Util.missingProperty("fileName", "fileName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BarcodePdf?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentType")
    stringAdapter.toJson(writer, value_.contentType)
    writer.name("fileContent")
    stringAdapter.toJson(writer, value_.fileContent)
    writer.name("fileName")
    stringAdapter.toJson(writer, value_.fileName)
    writer.endObject()
  }
}
