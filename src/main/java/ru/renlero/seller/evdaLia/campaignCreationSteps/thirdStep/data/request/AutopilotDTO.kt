/*
 * Carries the autopilot block of a campaign request: a category id, nested filters and a
 * sku_add_mode value, each required, non-null and mapped to a snake_case JSON key.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renlero.seller.evdaLia.info.data.response.AlnoNorSkuAddModeDTO

@JsonClass(generateAdapter = true)
data class AutopilotDTO(
    @Json(name = "category_id") val categoryId: String,
    @Json(name = "filters") val filters: CreateCampaignFiltersDTO,
    @Json(name = "sku_add_mode") val skuAddMode: AlnoNorSkuAddModeDTO,
) {

}
