/*
 * Request body for one page of tasks; showRepeated is sent as get_duplicates and defaults to true.
 */
package ru.renlero.seller_app.golden_feature.implementation.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginationRequest(
    @Json(name = "limit")
    val limit: Int,
    @Json(name = "page")
    val page: Int,
    @Json(name = "get_duplicates")
    val showRepeated: Boolean = true,
)
