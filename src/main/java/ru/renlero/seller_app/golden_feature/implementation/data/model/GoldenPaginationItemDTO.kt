/*
 * Moshi model of one task entry in a paged response, carrying only its id.
 */
package ru.renlero.seller_app.golden_feature.implementation.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoldenPaginationItemDTO(
    @Json(name = "id")
    val id: String,
)
