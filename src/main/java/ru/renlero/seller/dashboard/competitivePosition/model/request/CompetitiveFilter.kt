/*
 * Request filter serialized with Moshi as an object whose single "category" key holds the category
 * info, which may be null.
 */
package ru.renlero.seller.dashboard.competitivePosition.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.dashboard.competitivePosition.model.response.CompetitivePositionCategoryInfoDTO

@JsonClass(generateAdapter = true)
data class CompetitiveFilter (
    @Json(name = "category")
    val category: CompetitivePositionCategoryInfoDTO?
)
