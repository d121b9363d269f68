/*
 * Describes an autopilot's filters: a brand list, a not_in_other_campaigns flag and a price
 * object, all required and keyed by their @Json names.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response.ProductPriceDTO

@JsonClass(generateAdapter = true)
data class CreateCampaignFiltersDTO(
    @Json(name = "brands") val brands: List<String>,
    @Json(name = "not_in_other_campaigns") val notInOtherCampaigns: Boolean,
    @Json(name = "price") val price: ProductPriceDTO,
) {

}
