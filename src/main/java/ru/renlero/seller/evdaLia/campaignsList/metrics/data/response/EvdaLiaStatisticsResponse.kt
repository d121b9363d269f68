/*
 * Top-level statistics response with two optional parts, request and statistics, each null when
 * the JSON omits it.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EvdaLiaStatisticsResponse(
    @Json(name = "request")
    public val request: RequestDTO? = null,
    @Json(name = "statistics")
    public val statistics: StatisticsDTO? = null
)
