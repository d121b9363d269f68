/*
 * Holds the campaign id returned after campaign creation, read from the JSON field "id".
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCampaignResponse(
    @Json(name = "id")
    val id: String
)
