/*
 * Describes the paged product query sent as JSON: page or last_id locate the page, limit and
 * visibility are required, and the sort fields default to creation date, descending.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductRequest(
    @Json(name = "page") val page: Int?,
    @Json(name = "last_id") val lastItemId: String? = null,
    @Json(name = "limit") val limit: Int,
    @Json(name = "search") val search: String?,
    @Json(name = "visibility") val status: Status,
    @Json(name = "sort_by") val sortBy: SortBy = SortBy.CREATED_AT,
    @Json(name = "sort_dir") val sortDirection: SortDirection = SortDirection.DESC
) {
    @JsonClass(generateAdapter = false)
    enum class Status {
        ALL, IN_SALE, TO_SUPPLY, ARCHIVED, PARTIAL_APPROVED, VALIDATION_STATE_FAIL
    }

    @JsonClass(generateAdapter = false)
    enum class SortBy {
        @Json(name = "created_at")CREATED_AT
    }

    @JsonClass(generateAdapter = false)
    enum class SortDirection {
        DESC
    }
}
