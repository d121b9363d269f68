/*
 * Maps ItemsDTO to and from JSON, using a shared String adapter for name and url and a nested
 * Moshi adapter for the optional validation_error object. fromJson takes keys in any order and
 * skips unknown ones. It checks presence only for name and url, and does so after the object
 * closes.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItemsDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ItemsDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "validation_error",
      "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Declared nullable so that a JSON null leaves validationError as null instead of throwing.
   */
  private val validationErrorDTOAdapter: JsonAdapter<ValidationErrorDTO?> =
      moshi.adapter(ValidationErrorDTO::class.java, emptySet(), "validationError")

  override fun fromJson(reader: JsonReader): ItemsDTO {
    var name: String? = null
    var url: String? = null
    var validationError: ValidationErrorDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // There is no null check here: an explicit null and a missing key both end as null, unlike
        // name and url.
        1 -> validationError = validationErrorDTOAdapter.fromJson(reader)
        2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"name":"a","url":"b"} builds an item whose validationError is null, while leaving
    // out url throws a missing-property error.
    return ItemsDTO(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        validationError = validationError,
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ItemsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("validation_error")
    validationErrorDTOAdapter.toJson(writer, value_.validationError)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ItemsDTO)"
}
