/*
 * Converts GetProductCopyMediaDTO to and from JSON, and gives the three list fields their declared
 * empty defaults when their keys are absent. fromJson collects each value into a nullable local
 * and records in a bit mask which defaulted fields were read. If all three were read, it calls the
 * normal constructor. Otherwise it calls the defaults constructor found by reflection, which is
 * cached in constructorRef after the first lookup. One video list adapter serves both videos and
 * video_covers. toJson writes all five keys in a fixed order.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

public class GetProductCopyMediaDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetProductCopyMediaDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("color_sample_url", "rich_content",
      "images", "videos", "video_covers")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "colorSampleUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "richContent")

  private val listOfGetProductCopyMediaImageDTOAdapter:
      JsonAdapter<List<GetProductCopyMediaImageDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GetProductCopyMediaImageDTO::class.java), emptySet(), "images")

  private val listOfGetProductCopyMediaVideoDTOAdapter:
      JsonAdapter<List<GetProductCopyMediaVideoDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GetProductCopyMediaVideoDTO::class.java), emptySet(), "videos")

  /**
   * Cached so that the reflective lookup happens once per adapter. Volatile makes a stored value
   * visible to other threads, and concurrent first calls at worst repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GetProductCopyMediaDTO>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetProductCopyMediaDTO").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): GetProductCopyMediaDTO {
    var colorSampleUrl: String? = null
    var richContent: String? = null
    var images: List<GetProductCopyMediaImageDTO>? = null
    var videos: List<GetProductCopyMediaVideoDTO>? = null
    var videoCovers: List<GetProductCopyMediaVideoDTO>? = null
    // Starts with every bit set. Bits 0x4, 0x8 and 0x10 stand for images, videos and video_covers,
    // and each bit is cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // There is no null check here: a JSON null and a missing key both leave colorSampleUrl
          // null, which the nullable field accepts.
          colorSampleUrl = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          richContent =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("richContent",
              "rich_content", reader)
        }
        2 -> {
          images =
              listOfGetProductCopyMediaImageDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "images", "images", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          videos =
              listOfGetProductCopyMediaVideoDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "videos", "videos", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          videoCovers =
              listOfGetProductCopyMediaVideoDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "videoCovers", "video_covers", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is every bit except 0x1c, which means all three lists were read. For example, a
    // body with only images gives 0xfffffffb, so control falls through to the reflective path.
    if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with defaults are non-null, we can call the constructor
      if (richContent == null) {
        throw Util.missingProperty("richContent", "rich_content", reader)
      }
      // The casts hold because each list was set to a non-null value before its bit was cleared.
      @Suppress("UNCHECKED_CAST")
      return GetProductCopyMediaDTO(
          colorSampleUrl = colorSampleUrl,
          richContent = richContent,
          images = images as List<GetProductCopyMediaImageDTO>,
          videos = videos as List<GetProductCopyMediaVideoDTO>,
          videoCovers = videoCovers as List<GetProductCopyMediaVideoDTO>
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<GetProductCopyMediaDTO> =
            this.constructorRef ?: GetProductCopyMediaDTO::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, List::class.java, List::class.java, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
            also { this.constructorRef = it }
    if (richContent == null) {
      throw Util.missingProperty("richContent", "rich_content", reader)
    }
    // Each bit still set in mask0 tells the defaults constructor to use the declared emptyList()
    // for that parameter and ignore the null passed here. The trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(colorSampleUrl, richContent, images, videos, videoCovers,
        mask0, null)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: GetProductCopyMediaDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color_sample_url")
    nullableStringAdapter.toJson(writer, value_.colorSampleUrl)
    writer.name("rich_content")
    stringAdapter.toJson(writer, value_.richContent)
    writer.name("images")
    listOfGetProductCopyMediaImageDTOAdapter.toJson(writer, value_.images)
    writer.name("videos")
    listOfGetProductCopyMediaVideoDTOAdapter.toJson(writer, value_.videos)
    writer.name("video_covers")
    listOfGetProductCopyMediaVideoDTOAdapter.toJson(writer, value_.videoCovers)
    writer.endObject()
  }
}
