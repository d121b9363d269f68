/*
 * Request body holding a list of SKU numbers, written to JSON under the key "sku".
 */
package ru.renlero.seller.products.detail.editLeftovers.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultiWarehouseStockRequest(
    @Json(name = "sku")
    val sku: List<Long>,
)
