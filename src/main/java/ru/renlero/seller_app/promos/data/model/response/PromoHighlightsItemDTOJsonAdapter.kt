/*
 * Reads and writes PromoHighlightsItemDTO from a JSON object with four required keys. fromJson
 * keeps each recognised value in a nullable local, then calls the constructor directly. No field
 * is optional, so unlike the promo detail adapter it needs no bitmask and no reflective
 * constructor. toJson writes the same four keys back in a fixed order.
 */
package ru.renlero.seller_app.promos.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PromoHighlightsItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PromoHighlightsItemDTO>() {
  /**
   * The order here maps to the selectName indexes 0 to 3 handled in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "id",
      "min_discount", "parameters")

  /**
   * Serves both category and id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category")

  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "minDiscount")

  private val parametersAdapter: JsonAdapter<List<PromoParameterDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PromoParameterDTO::class.java), emptySet(), "parameters")

  override fun fromJson(reader: JsonReader): PromoHighlightsItemDTO {
    var category: String? = null
    var id: String? = null
    var minDiscount: Int? = null
    var parameters: List<PromoParameterDTO>? = null
    reader.beginObject()
    // An explicit null for any of the four keys throws unexpectedNull, a repeated key keeps its
    // last value, and keys not in options are skipped with their values.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          category = stringAdapter.fromJson(reader) ?: throw unexpectedNull("category",
              "category", reader)
        }
        1 -> {
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        2 -> {
          minDiscount = integerAdapter.fromJson(reader) ?: throw unexpectedNull("minDiscount",
              "min_discount", reader)
        }
        3 -> {
          parameters = parametersAdapter.fromJson(reader) ?: throw unexpectedNull("parameters",
              "parameters", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // After the object closes, any key never seen throws missingProperty, checked in the order
    // category, id, min_discount, parameters.
    reader.endObject()
    return PromoHighlightsItemDTO(
        category = category ?: throw missingProperty("category", "category", reader),
        id = id ?: throw missingProperty("id", "id", reader),
        minDiscount = minDiscount ?: throw missingProperty("minDiscount", "min_discount", reader),
        parameters = parameters ?: throw missingProperty("parameters", "parameters", reader)
    )
  }

  /**
   * A null value throws, so wrap the adapter with nullSafe() to write null. Otherwise all four
   * keys are always written, in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: PromoHighlightsItemDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("min_discount")
    integerAdapter.toJson(writer, value_.minDiscount)
    writer.name("parameters")
    parametersAdapter.toJson(writer, value_.parameters)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter").append('(').append("PromoHighlightsItemDTO").append(')') }
}
