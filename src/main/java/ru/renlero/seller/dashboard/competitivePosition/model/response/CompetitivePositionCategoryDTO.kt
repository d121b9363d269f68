/*
 * Describes one category in a tree read from JSON, with a disabled flag, an id, a name and its
 * child nodes.
 */
package ru.renlero.seller.dashboard.competitivePosition.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitivePositionCategoryDTO(
    @Json(name = "disabled")
    val disabled: Boolean,
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "nodes")
    val nodes: List<CompetitivePositionCategoryDTO>
)
