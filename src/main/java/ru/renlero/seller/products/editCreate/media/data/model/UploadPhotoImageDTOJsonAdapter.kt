/*
 * Converts UploadPhotoImageDTO to and from a JSON object with the keys name, url and
 * validation_error. The two strings share one String adapter, and the error object goes to the
 * UploadPhotoValidationErrorDTO adapter. While reading, a bitmask records which keys appeared, and
 * that mask chooses between two ways of building the result. Unlike the sibling adapters, this one
 * requires no key and accepts JSON null for every field. Writing always emits all three keys in a
 * fixed order.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UploadPhotoImageDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UploadPhotoImageDTO>() {
  /**
   * selectName returns the index of the matched key in this list, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "url",
      "validation_error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val errorDTOAdapter: JsonAdapter<UploadPhotoValidationErrorDTO?> =
      moshi.adapter(UploadPhotoValidationErrorDTO::class.java, emptySet(), "errorDTO")

  @Volatile
  private var constructorRef: Constructor<UploadPhotoImageDTO>? = null

  override fun fromJson(reader: JsonReader): UploadPhotoImageDTO {
    var name: String? = null
    var url: String? = null
    var errorDTO: UploadPhotoValidationErrorDTO? = null
    // One bit per property; a bit is cleared when the property is present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          errorDTO = errorDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If all three keys were seen, all three bits are cleared and the mask is 0xfffffff8, so the
    // plain constructor runs. If validation_error is absent, mask0 stays 0xfffffffc and the
    // reflective path runs instead.
    return if (mask0 == 0xfffffff8.toInt()) {
      UploadPhotoImageDTO(
          name = name,
          url = url,
          errorDTO = errorDTO
      )
    } else {
      // The constructor that takes the extra mask Int and the marker is looked up once and cached
      // in the volatile field. Passing mask0 to it lets it tell which arguments were missing from
      // the JSON.
      val localConstructor: Constructor<UploadPhotoImageDTO> = this.constructorRef ?:
          UploadPhotoImageDTO::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, UploadPhotoValidationErrorDTO::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          name,
          url,
          errorDTO,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UploadPhotoImageDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("validation_error")
    errorDTOAdapter.toJson(writer, value_.errorDTO)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UploadPhotoImageDTO").append(')') }
}
