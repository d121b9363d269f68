/*
 * Holds one competitive-position entry: a category id and level, a name, a position kept as text,
 * and an integer top percent among sellers.
 */
package ru.renlero.seller.dashboard.competitivePosition.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitivePositionDTO(
    @Json(name = "category_id")
    val categoryId: String,
    @Json(name = "category_level")
    val categoryLevel: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "position")
    val position: String,
    @Json(name = "top_percent_among_sellers")
    val topPercentAmongSellers: Int
)
