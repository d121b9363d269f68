/*
 * Reads and writes UploadPhotoResponse as a JSON object whose single key "image" holds an
 * UploadPhotoImageDTO, which the adapter Moshi resolves for that type parses. The image is
 * required: reading fails when the key is absent or null, and any other key is skipped.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UploadPhotoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UploadPhotoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image")

  private val imageDTOAdapter: JsonAdapter<UploadPhotoImageDTO> =
      moshi.adapter(UploadPhotoImageDTO::class.java, emptySet(), "imageDTO")

  override fun fromJson(reader: JsonReader): UploadPhotoResponse {
    var imageDTO: UploadPhotoImageDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null "image" throws here through unexpectedNull, while an absent key is
        // caught after the loop by missingProperty.
        0 -> imageDTO = imageDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "imageDTO", "image", reader)
        -1 -> {
          // selectName leaves an unmatched name unread, so the name must be skipped before its
          // value can be.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UploadPhotoResponse(
        imageDTO = imageDTO ?: throw Util.missingProperty("imageDTO", "image", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UploadPhotoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    imageDTOAdapter.toJson(writer, value_.imageDTO)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UploadPhotoResponse").append(')') }
}
