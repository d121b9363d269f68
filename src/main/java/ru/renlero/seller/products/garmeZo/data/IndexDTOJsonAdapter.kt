/*
 * Reads and writes IndexDTO as a flat JSON object of ten keys using Moshi. Four delegate adapters
 * are built once in the constructor and shared: one for the nested ColorIndexDTO, one String
 * adapter reused by all five text fields, one Boolean adapter, and one Int adapter reused by the
 * three percentage fields. fromJson collects each value into a nullable local, then checks all ten
 * when building the result, so every key is required and none may be JSON null. toJson emits the
 * keys in the same order as options.
 */
package ru.renlero.seller.products.garmeZo.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class IndexDTOJsonAdapter(moshi: Moshi) : JsonAdapter<IndexDTO>() {

  /**
   * Positions 0 to 9 are the selectName results used in fromJson; inserting a name anywhere but
   * the end shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "color_index",
      "color_index_title",
      "color_index_tooltip",
      "is_quantity_shown",
      "quantity",
      "percentage_prefix",
      "percentage",
      "daily_percentage_change",
      "recommendation_prefix",
      "recommendation_percentage")

  private val colorIndexAdapter: JsonAdapter<ColorIndexDTO> =
      moshi.adapter<ColorIndexDTO>(ColorIndexDTO::class.java, emptySet(), "colorIndex")

  /**
   * The last argument only names the field in Moshi's lookup errors; this one adapter serves
   * colorIndexTitle, colorIndexTooltip, quantity, percentagePrefix and recommendationPrefix.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "colorIndexTitle")

  /**
   * javaPrimitiveType asks Moshi for the boolean adapter rather than the java.lang.Boolean one;
   * the !! cannot fail because Boolean always has a primitive type.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isQuantityShown")

  /**
   * Shared by percentage, dailyPercentageChange and recommendationPercentage.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "percentage")

  /**
   * Keys may arrive in any order; a key seen twice keeps its last value, since each branch just
   * reassigns the local.
   */
  override fun fromJson(reader: JsonReader): IndexDTO {
    var colorIndex: ColorIndexDTO? = null
    var colorIndexTitle: String? = null
    var colorIndexTooltip: String? = null
    var isQuantityShown: Boolean? = null
    var quantity: String? = null
    var percentagePrefix: String? = null
    var percentage: Int? = null
    var dailyPercentageChange: Int? = null
    var recommendationPrefix: String? = null
    var recommendationPercentage: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any known key throws at once via unexpectedNull, which names both the
        // Kotlin property and the JSON key along with the reader path.
        0 -> colorIndex = colorIndexAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorIndex", "color_index", reader)
        1 -> colorIndexTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorIndexTitle", "color_index_title", reader)
        2 -> colorIndexTooltip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorIndexTooltip", "color_index_tooltip", reader)
        3 -> isQuantityShown = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isQuantityShown", "is_quantity_shown", reader)
        4 -> quantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
        5 -> percentagePrefix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentagePrefix", "percentage_prefix", reader)
        6 -> percentage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentage", "percentage", reader)
        7 -> dailyPercentageChange =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dailyPercentageChange",
            "daily_percentage_change", reader)
        8 -> recommendationPrefix =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommendationPrefix",
            "recommendation_prefix", reader)
        9 -> recommendationPercentage =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommendationPercentage",
            "recommendation_percentage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also discards nested objects or arrays, so unknown keys of any shape are
          // tolerated.
          reader.skipValue()
        }
      }
    }
    // The object is fully consumed before the required-key checks below, so a missing key is
    // reported only after every present key has been read.
    reader.endObject()
    // Example: an object lacking "quantity" passes the loop but throws missingProperty("quantity",
    // "quantity", reader) here; the checks run in argument order, so earlier missing keys are
    // reported first.
    return IndexDTO(
        colorIndex = colorIndex ?: throw Util.missingProperty("colorIndex", "color_index", reader),
        colorIndexTitle = colorIndexTitle ?: throw Util.missingProperty("colorIndexTitle",
            "color_index_title", reader),
        colorIndexTooltip = colorIndexTooltip ?: throw Util.missingProperty("colorIndexTooltip",
            "color_index_tooltip", reader),
        isQuantityShown = isQuantityShown ?: throw Util.missingProperty("isQuantityShown",
            "is_quantity_shown", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        percentagePrefix = percentagePrefix ?: throw Util.missingProperty("percentagePrefix",
            "percentage_prefix", reader),
        percentage = percentage ?: throw Util.missingProperty("percentage", "percentage", reader),
        dailyPercentageChange = dailyPercentageChange ?: throw Util.missingProperty("dailyPercentageChange", "daily_percentage_change", reader),
        recommendationPrefix = recommendationPrefix ?: throw Util.missingProperty("recommendationPrefix", "recommendation_prefix", reader),
        recommendationPercentage = recommendationPercentage ?: throw Util.missingProperty("recommendationPercentage", "recommendation_percentage", reader)
    )
  }

  /**
   * Writing a null IndexDTO throws NullPointerException; callers that need null output must wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: IndexDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color_index")
    colorIndexAdapter.toJson(writer, value.colorIndex)
    writer.name("color_index_title")
    stringAdapter.toJson(writer, value.colorIndexTitle)
    writer.name("color_index_tooltip")
    stringAdapter.toJson(writer, value.colorIndexTooltip)
    writer.name("is_quantity_shown")
    booleanAdapter.toJson(writer, value.isQuantityShown)
    writer.name("quantity")
    stringAdapter.toJson(writer, value.quantity)
    writer.name("percentage_prefix")
    stringAdapter.toJson(writer, value.percentagePrefix)
    writer.name("percentage")
    intAdapter.toJson(writer, value.percentage)
    writer.name("daily_percentage_change")
    intAdapter.toJson(writer, value.dailyPercentageChange)
    writer.name("recommendation_prefix")
    stringAdapter.toJson(writer, value.recommendationPrefix)
    writer.name("recommendation_percentage")
    intAdapter.toJson(writer, value.recommendationPercentage)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IndexDTO)"
}
