/*
 * Reporting period bounded by two required LocalDateTime values, from and to, with no defaults.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
public data class ReportingPeriodDTO(
    @Json(name = "from")
    public val from: LocalDateTime,
    @Json(name = "to")
    public val to: LocalDateTime
)
