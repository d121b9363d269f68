/*
 * Holds one required integer, read from and written to the JSON key "count".
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllowedProductsCountResponse(
    @Json(name = "count")
    val count: Int
)
