/*
 * Holds a price range whose min and max are nullable strings, either of which may be absent.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPriceDTO(
    @Json(name = "min")
    val min: String?,
    @Json(name = "max")
    val max: String?
)
