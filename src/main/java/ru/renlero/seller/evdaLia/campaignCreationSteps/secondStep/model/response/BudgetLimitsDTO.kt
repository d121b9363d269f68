/*
 * Limits keyed by placement. Only CAMPAIGN_PLACEMENT_SEARCH_AND_CATEGORY is modelled, and its
 * nested wrapper requires both daily_min and daily_max.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class BudgetLimitsDTO(
  @Json(name = "CAMPAIGN_PLACEMENT_SEARCH_AND_CATEGORY")
  val campaignSearchAndCategory: BudgetLimitWrapper,
) {

  /**
   * Both bounds are non-null, so either one missing or null in the JSON fails parsing.
   */
  @JsonClass(generateAdapter = true)
  data class BudgetLimitWrapper(
    @Json(name = "daily_min") val dailyMin: BigDecimal,
    @Json(name = "daily_max") val dailyMax: BigDecimal,
  )
}
