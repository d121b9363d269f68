/*
 * Maps one JSON stock record to typed fields, all required and non-null; the JSON key warehouse_id
 * fills the property named id.
 */
package ru.renlero.seller_app.products.data.model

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
