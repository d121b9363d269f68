/*
 * Describes a paged review request: optional filter, company, page, sort and limit, each
 * defaulting to null and named by its JSON key.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewRequest(
    @Json(name = "filter") val filter: Filter? = null,
    @Json(name = "company_id") val companyId: Int? = null,
    @Json(name = "page") val page: Int? = null,
    @Json(name = "sort") val sort: SortDTO? = null,
    @Json(name = "limit") val limit: Int? = null
)
