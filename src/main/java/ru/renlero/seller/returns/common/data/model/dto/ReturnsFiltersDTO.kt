/*
 * Describes one returns filter: all four fields are required, visual_index maps to index, and
 * unseen_count is held as a string.
 */
package ru.renlero.seller.returns.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnsFiltersDTO(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "visual_index") val index: Int,
    @Json(name = "unseen_count") val unseenCount: String
)
