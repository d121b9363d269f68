/*
 * Request body that sets one product's stock count in one warehouse, with the warehouse id sent
 * under "warehouse_id".
 */
package ru.renlero.seller.products.detail.editLeftovers.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingLeftoversRequest(
    @Json(name = "sku")
    val sku: Long,
    @Json(name = "stock")
    val stock: Int,
    @Json(name = "warehouse_id")
    val warehouseId: Long,
)
