/*
 * Revenue amount as currency and value strings, both optional and null when missing.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RevenueDTO(
    @Json(name = "currency")
    public val currency: String? = null,
    @Json(name = "value")
    public val `value`: String? = null
)
