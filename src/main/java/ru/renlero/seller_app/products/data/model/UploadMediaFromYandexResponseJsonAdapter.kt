/*
 * Converts UploadMediaFromYandexResponse to and from a JSON object whose one required key, images,
 * holds an array of media entries. The list adapter obtained from Moshi parses each array element
 * with the adapter Moshi resolves for UploadMediaFromYandexDTO. Other keys are skipped. A missing
 * images value or a null one is an error.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.util.Objects

import com.squareup.moshi.internal.Util

public class UploadMediaFromYandexResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UploadMediaFromYandexResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("images")

  /**
   * Types.newParameterizedType builds the List<UploadMediaFromYandexDTO> type so Moshi can look up
   * a list adapter for that element type.
   */
  private val imagesAdapter: JsonAdapter<List<UploadMediaFromYandexDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UploadMediaFromYandexDTO::class.java), emptySet(), "images")

  public override fun fromJson(reader: JsonReader): UploadMediaFromYandexResponse {
    var images: List<UploadMediaFromYandexDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An empty array is accepted and gives an empty list; only null is rejected here.
          images = imagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images",
              reader)
        }
      }
    }
    reader.endObject()
    return UploadMediaFromYandexResponse(
      images = images ?: throw Util.missingProperty("images", "images", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UploadMediaFromYandexResponse?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("images")
    imagesAdapter.toJson(writer, value_.images)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(UploadMediaFromYandexResponse)"
}
