/*
 * Parses and writes UploadMediaFromYandexResponse, whose JSON object must hold both an errors
 * array and an items array. Two list adapters, built once from parameterized List types, decode
 * the elements. fromJson fills one local per key, skips unrecognized keys and constructs the
 * response after the closing brace. toJson writes errors first, then items.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class UploadMediaFromYandexResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UploadMediaFromYandexResponse>() {
  /**
   * selectName gives 0 for errors and 1 for items, following this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errors", "items")

  private val listOfErrorsDTOAdapter: JsonAdapter<List<ErrorsDTO>> =
      moshi.adapter<List<ErrorsDTO>>(Types.newParameterizedType(List::class.java,
      ErrorsDTO::class.java), emptySet(), "errors")

  private val listOfItemsDTOAdapter: JsonAdapter<List<ItemsDTO>> =
      moshi.adapter<List<ItemsDTO>>(Types.newParameterizedType(List::class.java, ItemsDTO::class.java),
      emptySet(), "items")

  /**
   * 51 = 21 + 29 + 1 characters of "GeneratedJsonAdapter(UploadMediaFromYandexResponse)".
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("UploadMediaFromYandexResponse").append(')') }

  override fun fromJson(reader: JsonReader): UploadMediaFromYandexResponse {
    var errors: List<ErrorsDTO>? = null
    var items: List<ItemsDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Either array may be empty, but neither may be JSON null. For example,
        // {"errors":null,"items":[]} throws here.
        0 -> errors = this.listOfErrorsDTOAdapter.fromJson(reader) ?: throw
            unexpectedNull("errors", "errors", reader)
        1 -> items = this.listOfItemsDTOAdapter.fromJson(reader) ?: throw unexpectedNull("items",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys are required: {"items":[]} on its own fails on errors.
    return UploadMediaFromYandexResponse(
        errors = errors ?: throw missingProperty("errors", "errors", reader),
        items = items ?: throw missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UploadMediaFromYandexResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    this.listOfErrorsDTOAdapter.toJson(writer, value_.errors)
    writer.name("items")
    this.listOfItemsDTOAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
