/*
 * Serializes UploadMediaFromYandexRequest to JSON and parses it back. It uses Moshi's primitive
 * int adapter, a String adapter and whatever adapter Moshi supplies for YandexTypeDTO, all looked
 * up once in the constructor. fromJson accepts the keys in any order and skips unknown ones. The
 * object is built only after endObject, so every field must have appeared with a non-null value.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class UploadMediaFromYandexRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UploadMediaFromYandexRequest>() {
  /**
   * selectName returns 0, 1 and 2 for limit, link and type, in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("limit", "link", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "limit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "link")

  private val yandexTypeDTOAdapter: JsonAdapter<YandexTypeDTO> =
      moshi.adapter<YandexTypeDTO>(YandexTypeDTO::class.java, emptySet(), "type")

  /**
   * 50 = 21 + 28 + 1 characters of "GeneratedJsonAdapter(UploadMediaFromYandexRequest)".
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UploadMediaFromYandexRequest").append(')') }

  override fun fromJson(reader: JsonReader): UploadMediaFromYandexRequest {
    // limit is held as a boxed Int? so that "not yet read" can be told apart from any real number,
    // including 0.
    var limit: Int? = null
    var link: String? = null
    var type: YandexTypeDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Duplicate keys keep the last value. A JSON null for any of the three throws immediately.
        0 -> limit = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("limit", "limit",
            reader)
        1 -> link = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("link", "link",
            reader)
        2 -> type = this.yandexTypeDTOAdapter.fromJson(reader) ?: throw unexpectedNull("type",
            "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"link":"x","type":...} without limit reaches this point with limit still null, so
    // missingProperty is thrown for limit.
    return UploadMediaFromYandexRequest(
        limit = limit ?: throw missingProperty("limit", "limit", reader),
        link = link ?: throw missingProperty("link", "link", reader),
        type = type ?: throw missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UploadMediaFromYandexRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is always limit, link, type, whatever order the fields were parsed in.
    writer.beginObject()
    writer.name("limit")
    this.intAdapter.toJson(writer, value_.limit)
    writer.name("link")
    this.stringAdapter.toJson(writer, value_.link)
    writer.name("type")
    this.yandexTypeDTOAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
