/*
 * Converts the addressee object, whose only property is optional and defaults to null. fromJson
 * records in a bit mask whether "name" was seen. It then calls the plain constructor if the key
 * was seen, or the Kotlin defaults constructor if it was not, so the data class default applies.
 * The defaults constructor is found by reflection once and cached.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostingAddresseeInfoDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostingAddresseeInfoDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Set from fromJson without locking; concurrent first calls may each look the constructor up,
   * and the last write stays.
   */
  @Volatile
  private var constructorRef: Constructor<PostingAddresseeInfoDTO>? = null

  @Suppress("DEPRECATION")
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PostingAddresseeInfoDTO").append(')') }

  override fun fromJson(reader: JsonReader): PostingAddresseeInfoDTO {
    var name: String? = null
    // All bits set means every defaulted parameter still takes its default; clearing bit 0 marks
    // name as given.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is stored as is and still counts as given.
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"name": null} leaves mask0 at 0xfffffffe and calls the constructor directly; {} keeps -1
    // and goes through the defaults constructor, which substitutes the default for bit 0.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PostingAddresseeInfoDTO(
          name = name
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      val localConstructor: Constructor<PostingAddresseeInfoDTO> =
          this.constructorRef ?: PostingAddresseeInfoDTO::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the defaults constructor's shape: property values, then the mask, then
      // null for the marker parameter.
      localConstructor.newInstance(
          name,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PostingAddresseeInfoDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
