/*
 * Holds one page of supply products. hasNext is required, while items and totalItemsCount may be
 * absent, and items is read through the list adapter qualified by SkipBadElements.
 */
package ru.renlero.seller.supplies.detail.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.supplies.detail.data.dto.ProductItemDTO
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

@JsonClass(generateAdapter = true)
data class SupplyProductListResponse(
    @Json(name = "hasNext")
    val hasNext: Boolean,
    @Json(name = "items")
    @SkipBadElements
    val items: List<ProductItemDTO?>?,
    @Json(name = "total_items_count")
    val totalItemsCount: Int?
)
