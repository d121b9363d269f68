/*
 * Parses and writes BudgetLimitsDTO as a JSON object with one recognised key, whose value goes to
 * the BudgetLimitWrapper adapter. Every other placement key is skipped, so extra placements in a
 * response are ignored rather than rejected. The DTO is built after endObject and throws if the
 * key was never seen.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BudgetLimitsDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BudgetLimitsDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("CAMPAIGN_PLACEMENT_SEARCH_AND_CATEGORY")

  private val budgetLimitWrapperAdapter: JsonAdapter<BudgetLimitsDTO.BudgetLimitWrapper> =
      moshi.adapter(BudgetLimitsDTO.BudgetLimitWrapper::class.java, emptySet(),
      "campaignSearchAndCategory")

  public override fun fromJson(reader: JsonReader): BudgetLimitsDTO {
    var campaignSearchAndCategory: BudgetLimitsDTO.BudgetLimitWrapper? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key appears twice, the last parsed wrapper wins.
        0 -> campaignSearchAndCategory = budgetLimitWrapperAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignSearchAndCategory", "CAMPAIGN_PLACEMENT_SEARCH_AND_CATEGORY", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"OTHER": {}} matches no option, so the loop skips it and this line throws
    // missingProperty.
    return BudgetLimitsDTO(
        campaignSearchAndCategory = campaignSearchAndCategory ?: throw Util.missingProperty("campaignSearchAndCategory", "CAMPAIGN_PLACEMENT_SEARCH_AND_CATEGORY", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BudgetLimitsDTO?) {
    // Throwing rather than writing null matches fromJson, which never returns null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CAMPAIGN_PLACEMENT_SEARCH_AND_CATEGORY")
    budgetLimitWrapperAdapter.toJson(writer, value_.campaignSearchAndCategory)
    writer.endObject()
  }

  /**
   * 37 is the exact length of the resulting string, so the builder never grows.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BudgetLimitsDTO").append(')') }
}
