/*
 * Reads and writes ValidateYouTubeResponse as a JSON object with a required string error_message
 * and an optional video object handled by the VideoYouTubeDTO adapter. The two fields are treated
 * differently: error_message throws if it is null or absent, while video is left null in both
 * cases. Writing always emits both keys.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ValidateYouTubeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidateYouTubeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error_message", "video")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "errorMessage")

  private val videoAdapter: JsonAdapter<VideoYouTubeDTO?> =
      moshi.adapter(VideoYouTubeDTO::class.java, emptySet(), "video")

  override fun fromJson(reader: JsonReader): ValidateYouTubeResponse {
    var errorMessage: String? = null
    var video: VideoYouTubeDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errorMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorMessage", "error_message", reader)
        // There is no null check here, so an explicit JSON null and an absent key both leave video
        // null and cannot be told apart after parsing.
        1 -> video = videoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ValidateYouTubeResponse(
        errorMessage = errorMessage ?: throw Util.missingProperty("errorMessage", "error_message", reader),
        video = video
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValidateYouTubeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_message")
    stringAdapter.toJson(writer, value_.errorMessage)
    writer.name("video")
    videoAdapter.toJson(writer, value_.video)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ValidateYouTubeResponse").append(')') }
}
