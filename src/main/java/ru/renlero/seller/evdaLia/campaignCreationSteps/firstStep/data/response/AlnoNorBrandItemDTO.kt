package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A brand in the campaign filters (v1/adv/campaign/filters). Both fields are required. */
@JsonClass(generateAdapter = true)
data class AlnoNorBrandItemDTO(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
)
