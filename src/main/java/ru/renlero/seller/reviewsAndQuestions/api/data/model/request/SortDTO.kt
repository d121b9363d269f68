/*
 * Request sort options: a direction and a field name, each optional and null by default.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SortDTO(
    @Json(name = "sort_direction") val sortDirection: String? = null,
    @Json(name = "sort_by") val sortBy: String? = null
)
