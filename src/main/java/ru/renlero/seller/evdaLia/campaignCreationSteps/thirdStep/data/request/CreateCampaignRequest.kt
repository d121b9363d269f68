/*
 * Top-level body for creating a campaign: nested autopilot settings, an Int cpm_daily_budget, a
 * LocalDate start, a title and a PaymentMethodTypeDTO type, each required and keyed by its @Json
 * name.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.LocalDate

import ru.renlero.seller.evdaLia.campaignsList.master.data.response.PaymentMethodTypeDTO

@JsonClass(generateAdapter = true)
data class CreateCampaignRequest(
    @Json(name = "autopilot") val autopilot: AutopilotDTO,
    @Json(name = "cpm_daily_budget") val cpmDailyBudget: Int,
    @Json(name = "from_date") val fromDate: LocalDate,
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: PaymentMethodTypeDTO,
) {

}
