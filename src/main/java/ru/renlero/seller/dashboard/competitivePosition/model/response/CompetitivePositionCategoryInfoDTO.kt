/*
 * Pairs a category id with its level, both kept as strings read from JSON.
 */
package ru.renlero.seller.dashboard.competitivePosition.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitivePositionCategoryInfoDTO(
    @Json(name = "id")
    val id: String,
    @Json(name = "level")
    val level: String
)
