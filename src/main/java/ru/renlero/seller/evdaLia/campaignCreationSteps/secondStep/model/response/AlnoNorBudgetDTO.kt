/*
 * Response model: a currency code from currency_sell plus the limits object under
 * limits_by_placement, both non-null.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlnoNorBudgetDTO(
  @Json(name = "currency_sell") val currencyCell: String,
  @Json(name = "limits_by_placement") val budgetLimits: BudgetLimitsDTO,
)
