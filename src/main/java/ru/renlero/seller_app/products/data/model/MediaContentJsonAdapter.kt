/*
 * Reads and writes MediaContent as a JSON object with the keys content_type, url and preview_url.
 * The content type goes through the MediaContentType adapter that Moshi supplies, and both URL
 * fields share one String adapter. fromJson gathers values into nullable locals while it walks the
 * object. It builds the result only after endObject, so the order of fields in the input does not
 * matter.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MediaContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaContent>() {
  /**
   * The index order maps onto the when branches: content_type is 0, url is 1 and preview_url is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content_type", "url",
      "preview_url")

  private val contentTypeAdapter: JsonAdapter<MediaContentType> =
      moshi.adapter(MediaContentType::class.java, emptySet(), "contentType")

  /**
   * The same String adapter serves both url and preview_url.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  public override fun fromJson(reader: JsonReader): MediaContent {
    var contentType: MediaContentType? = null
    var url: String? = null
    var previewUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A content_type that is present but null throws here. The message names both the Kotlin
        // property and the JSON key.
        0 -> contentType = contentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType",
            "content_type", reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        2 -> previewUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewUrl",
            "preview_url", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field still null here was missing from the object. The checks run in the order
    // content_type, url, preview_url, so the first missing one in that order is the one reported.
    return MediaContent(
        contentType = contentType ?: throw Util.missingProperty("contentType", "content_type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        previewUrl = previewUrl ?: throw Util.missingProperty("previewUrl", "preview_url", reader)
    )
  }

  /**
   * Writes all three fields every time, in the same order as the options table.
   */
  public override fun toJson(writer: JsonWriter, value: MediaContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content_type")
    contentTypeAdapter.toJson(writer, value.contentType)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("preview_url")
    stringAdapter.toJson(writer, value.previewUrl)
    writer.endObject()
  }

  public override fun toString(): String = buildString(26 + 36) {
      append("GeneratedJsonAdapter(").append("MediaContent").append(')')
    }
}
