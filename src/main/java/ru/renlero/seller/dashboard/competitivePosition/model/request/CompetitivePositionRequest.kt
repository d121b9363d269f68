package ru.renlero.seller.dashboard.competitivePosition.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * filter defaults to null, so an empty object still decodes.
 */
@JsonClass(generateAdapter = true)
data class CompetitivePositionRequest(
    @Json(name = "filter")
    val filter: CompetitiveFilter? = null
)
