/*
 * Request filter holding an optional competitive-position category, read from and written to JSON
 * as "category".
 */
package ru.renlero.seller_app.dashboard.competitivePosition.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.dashboard.competitivePosition.model.response.CompetitivePositionCategoryInfoDTO

@JsonClass(generateAdapter = true)
data class CompetitiveFilter(
    @Json(name = "category") val category: CompetitivePositionCategoryInfoDTO?,
)
