/*
 * Holds one page of parent orders with a has_next flag and a total count, which Moshi maps from
 * the snake_case keys in each @Json annotation.
 */
package ru.renlero.seller.supplies.list.master.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.supplies.list.master.data.model.dto.ParentOrdersDTO
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

@JsonClass(generateAdapter = true)
data class SuppliesListResponse(
    @Json(name = "has_next")
    val hasNext: Boolean,
    @Json(name = "total_parent_orders_count")
    val totalParentOrdersCount: Int,
    @Json(name = "parent_orders")
    @SkipBadElements
    val parentOrders: List<ParentOrdersDTO>
)
