/*
 * JSON request body holding an optional filter, which defaults to null.
 */
package ru.renlero.seller_app.dashboard.competitivePosition.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitivePositionRequest(
  @Json(name = "filter") val filter: CompetitiveFilter? = null
)
