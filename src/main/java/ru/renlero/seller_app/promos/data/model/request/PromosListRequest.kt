/*
 * Holds the body of a promo list request: a filter plus a page and a limit, all required.
 */
package ru.renlero.seller_app.promos.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromosListRequest(
    @Json(name = "filter")
    val filter: PromosFilterDTO,

    @Json(name = "page")
    val page: Int,

    @Json(name = "limit")
    val limit: Int,
)
