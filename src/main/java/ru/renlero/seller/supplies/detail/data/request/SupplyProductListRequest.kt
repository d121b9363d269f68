/*
 * Request body for one page of a supply's products. Every field is non-null, so its adapter fails
 * on missing or null keys instead of using a default.
 */
package ru.renlero.seller.supplies.detail.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupplyProductListRequest(
    @Json(name = "item_filter") val itemFilter: String,
    @Json(name = "last_id") val lastId: String,
    @Json(name = "page_number") val pageNumber: Int,
    @Json(name = "page_size") val pageSize: Int,
    @Json(name = "supplier_parent_order_id") val supplierParentOrderId: String,
)
