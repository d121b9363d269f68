/*
 * Body of the product search request. It pages by page number or last item id, and carries a page
 * size, optional search text, a visibility status filter, fixed sort settings and price color
 * index filters.
 */
package ru.renlero.seller.products.list.productList.data.model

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
    @Json(name = "sort_dir") val sortDirection: SortDirection = SortDirection.DESC,
    @Json(name = "price_color_index") val priceColor: List<PriceColorIndexListDTO>
) {

    @JsonClass(generateAdapter = false)
    enum class Status {
        ALL, IN_SALE, TO_SUPPLY, ARCHIVED, PARTIAL_APPROVED, VALIDATION_STATE_FAIL, IMAGE_ABSENT, REMOVED_FROM_SALE
    }

    @JsonClass(generateAdapter = false)
    enum class SortBy {
        /**
         * Sent as "created_at" instead of the constant name.
         */
        @Json(name = "created_at") CREATED_AT
    }

    @JsonClass(generateAdapter = false)
    enum class SortDirection {
        DESC
    }

    @JsonClass(generateAdapter = false)
    enum class PriceColorIndexListDTO {
        WITHOUT_INDEX, GREEN, YELLOW, RED
    }
}
