/*
 * Body of the promotions list request: a filter object plus page and limit, all required.
 */
package ru.renlero.seller.promos.list.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromosListRequest(
    @Json(name = "filter") val filter: PromosFilterDTO,
    @Json(name = "page") val page: Int,
    @Json(name = "limit") val limit: Int,
)
