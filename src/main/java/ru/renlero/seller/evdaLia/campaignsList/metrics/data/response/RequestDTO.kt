/*
 * Request part of the response, holding a required reporting period under the JSON key
 * reporting_period.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RequestDTO(
    @Json(name = "reporting_period")
    public val reportingPeriod: ReportingPeriodDTO
)
