/*
 * Request body holding filter, company id, page, sort and limit; each is nullable and defaults to
 * null, so any may be omitted.
 */
package ru.renlero.seller_app.reviews.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewRequest(

    @Json(name = "filter")
    val filter: Filter? = null,

    @Json(name = "company_id")
    val companyId: Int? = null,

    @Json(name = "page")
    val page: Int? = null,

    @Json(name = "sort")
    val sort: Sort? = null,

    @Json(name = "limit")
    val limit: Int? = null
)
