/*
 * Stock of one SKU in one warehouse as it appears in JSON: the present and reserved counts, the
 * item and SKU ids, and the warehouse's id and name. The JSON key warehouse_id is stored in the
 * property id.
 */
package ru.renlero.seller.products.detail.editLeftovers.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WarehouseStock(
    @Json(name = "item_id")
    val itemId: Int,
    @Json(name = "present")
    val present: Int,
    @Json(name = "reserved")
    val reserved: Int,
    @Json(name = "sku")
    val sku: Long,
    @Json(name = "warehouse_id")
    val id: Long,
    @Json(name = "warehouse_name")
    val warehouseName: String,
)
