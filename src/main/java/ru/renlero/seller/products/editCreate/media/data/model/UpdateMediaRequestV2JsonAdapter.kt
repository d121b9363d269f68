/*
 * Converts UpdateMediaRequestV2 to and from JSON with one adapter for each distinct field type: a
 * nullable String adapter, a non-null String adapter for product_id, and adapters for the nested
 * image, video-cover and video objects. fromJson reads keys in any order and skips unknown ones.
 * Only product_id is checked, for null inside the loop and for absence after it. toJson calls
 * writer.name for all six keys in a fixed order and passes null values on to the field adapters.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateMediaRequestV2JsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateMediaRequestV2>() {
  private val options: JsonReader.Options = JsonReader.Options.of("color_sample_url", "images",
      "product_id", "rich_content_json", "video_covers", "videos")

  /**
   * Shared by colorSample and richContent, which are both nullable strings read and written the
   * same way.
   */
  private val colorSampleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "colorSample")

  private val imagesAdapter: JsonAdapter<ImagesMediaDTO?> = moshi.adapter(ImagesMediaDTO::class.java,
      emptySet(), "images")

  private val productIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  private val videoCoversAdapter: JsonAdapter<VideoCoversDTO?> =
      moshi.adapter(VideoCoversDTO::class.java, emptySet(), "videoCovers")

  private val videosAdapter: JsonAdapter<VideosDTO?> = moshi.adapter(VideosDTO::class.java,
      emptySet(), "videos")

  override fun fromJson(reader: JsonReader): UpdateMediaRequestV2 {
    var colorSample: String? = null
    var images: ImagesMediaDTO? = null
    var productId: String? = null
    var richContent: String? = null
    var videoCovers: VideoCoversDTO? = null
    var videos: VideosDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Optional fields take whatever the adapter returns, so an explicit null and a missing key
        // both give null.
        0 -> colorSample = colorSampleAdapter.fromJson(reader)
        1 -> images = imagesAdapter.fromJson(reader)
        2 -> productId = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "product_id", reader)
        // rich_content_json is read as a plain string through the shared nullable String adapter,
        // not parsed as nested JSON.
        3 -> richContent = colorSampleAdapter.fromJson(reader)
        4 -> videoCovers = videoCoversAdapter.fromJson(reader)
        5 -> videos = videosAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"product_id":"42"} gives a request with every other field null, while {} or a null
    // product_id throws.
    return UpdateMediaRequestV2(
        colorSample = colorSample,
        images = images,
        productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
        richContent = richContent,
        videoCovers = videoCovers,
        videos = videos
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateMediaRequestV2?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color_sample_url")
    colorSampleAdapter.toJson(writer, value_.colorSample)
    writer.name("images")
    imagesAdapter.toJson(writer, value_.images)
    writer.name("product_id")
    productIdAdapter.toJson(writer, value_.productId)
    writer.name("rich_content_json")
    colorSampleAdapter.toJson(writer, value_.richContent)
    writer.name("video_covers")
    videoCoversAdapter.toJson(writer, value_.videoCovers)
    writer.name("videos")
    videosAdapter.toJson(writer, value_.videos)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UpdateMediaRequestV2)"
}
