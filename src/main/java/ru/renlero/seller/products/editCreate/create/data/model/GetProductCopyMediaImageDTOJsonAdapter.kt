/*
 * Reads and writes GetProductCopyMediaImageDTO as a two-key JSON object, mapping preview_url and
 * url onto the two required string fields through one shared String adapter. fromJson matches
 * names by index, skips unknown names together with their values, and then requires both keys.
 * toJson writes them in a fixed order.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

public class GetProductCopyMediaImageDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetProductCopyMediaImageDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("preview_url", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "previewUrl")

  /**
   * Capacity 49 equals the result's length: a 21-character prefix, a 27-character class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GetProductCopyMediaImageDTO").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): GetProductCopyMediaImageDTO {
    var previewUrl: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          previewUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewUrl",
              "preview_url", reader)
        }
        1 -> {
          // An explicit null for either key fails here with unexpectedNull. A key that is absent
          // is caught after the loop with missingProperty.
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (previewUrl == null) {
      throw Util.missingProperty("previewUrl", "preview_url", reader)
    }
    if (url == null) {
      throw Util.missingProperty("url", "url", reader)
    }
    return GetProductCopyMediaImageDTO(
        previewUrl = previewUrl,
        url = url
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: GetProductCopyMediaImageDTO?) {
    // Only non-null values are written, so callers that want null output must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("preview_url")
    stringAdapter.toJson(writer, value_.previewUrl)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
