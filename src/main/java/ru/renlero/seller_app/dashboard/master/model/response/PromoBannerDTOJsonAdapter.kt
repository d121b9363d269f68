/*
 * Converts PromoBannerDTO to and from JSON with the keys id, image_url and url, all read through
 * one String adapter. Every field has a constructor default, so fromJson records in a bit mask
 * which keys were seen. When any key is missing, it builds the object through a reflective
 * constructor that applies the defaults, and that constructor is looked up once and cached. A key
 * given with JSON null still fails instead of falling back to its default.
 */
package ru.renlero.seller_app.dashboard.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromoBannerDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PromoBannerDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image_url", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Volatile, so a constructor cached by one thread is seen by the others; two threads racing here
   * only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PromoBannerDTO>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PromoBannerDTO").append(')') }

  override fun fromJson(reader: JsonReader): PromoBannerDTO {
    // Each bit still set marks a parameter that takes its default value
    var mask0 = -1
    var arg0: String? = null
    var arg1: String? = null
    var arg2: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          arg0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Bit 0 is id, bit 1 is image_url and bit 2 is url, matching the parameter order of the
          // constructor that applies the defaults.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          arg1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "image_url",
              reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          arg2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> reader.skipName().also { reader.skipValue() }
      }
    }
    reader.endObject()
    val result: PromoBannerDTO
    // Starting from -1 (0xffffffff), clearing all three low bits gives 0xfffffff8. With only id
    // present, mask0 is 0xfffffffe, so the reflective path runs and image_url and url take their
    // defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = PromoBannerDTO(
         id = arg0 as String,
         imageUrl = arg1 as String,
         url = arg2 as String
      )
    } else {
      // Reflective call through the synthetic constructor that fills in the defaults
      val localConstructor: Constructor<PromoBannerDTO> = this.constructorRef
          ?: PromoBannerDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The missing arguments are passed as null and replaced by their defaults because their mask
      // bits are still set; the final null fills the marker parameter.
      result = localConstructor.newInstance(
          arg0,
          arg1,
          arg2,
          mask0,
          null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: PromoBannerDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
