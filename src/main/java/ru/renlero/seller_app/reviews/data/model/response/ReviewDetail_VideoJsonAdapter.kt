/*
 * Converts review video JSON to ReviewDetail.Video and back. Height and width are ints, while
 * preview_url, short_video_preview, upload_id and url are strings read through one shared String
 * adapter. Parsing matches keys by position in a six-entry option list, skips unknown keys, and
 * builds the video only once all six values are present and non-null. Writing emits the six keys
 * in the same order as the option list.
 */
package ru.renlero.seller_app.reviews.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReviewDetail_VideoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewDetail.Video>() {
  /**
   * Indices follow this list: 0 height, 1 width, 2 preview_url, 3 short_video_preview, 4 upload_id
   * and 5 url, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("height", "width", "preview_url",
      "short_video_preview", "upload_id", "url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "height")

  /**
   * A single String adapter serves all four string fields; its lookup is labeled previewUrl only
   * for lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "previewUrl")

  public override fun fromJson(reader: JsonReader): ReviewDetail.Video {
    var height: Int? = null
    var width: Int? = null
    var previewUrl: String? = null
    var shortVideoPreview: String? = null
    var uploadId: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A height or width that is null or not a whole number within Int range fails here.
        0 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
        1 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
        2 -> previewUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewUrl",
            "preview_url", reader)
        // short_video_preview is required and non-null like the others, so a video object that
        // lacks it does not parse at all.
        3 -> shortVideoPreview = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("shortVideoPreview", "short_video_preview", reader)
        4 -> uploadId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadId", "upload_id",
            reader)
        5 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"height":720,"width":1280,"url":"v","upload_id":"id","preview_url":"p"} reaches endObject,
    // but shortVideoPreview is still null, so the build throws a missing-property error for
    // short_video_preview.
    return ReviewDetail.Video(
        height = height ?: throw Util.missingProperty("height", "height", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader),
        previewUrl = previewUrl ?: throw Util.missingProperty("previewUrl", "preview_url", reader),
        shortVideoPreview = shortVideoPreview ?: throw Util.missingProperty("shortVideoPreview",
            "short_video_preview", reader),
        uploadId = uploadId ?: throw Util.missingProperty("uploadId", "upload_id", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReviewDetail.Video?) {
    // The null check runs before beginObject, so nothing is written to the writer when it fails.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("preview_url")
    stringAdapter.toJson(writer, value_.previewUrl)
    writer.name("short_video_preview")
    stringAdapter.toJson(writer, value_.shortVideoPreview)
    writer.name("upload_id")
    stringAdapter.toJson(writer, value_.uploadId)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ReviewDetail.Video").append(')') }
}
