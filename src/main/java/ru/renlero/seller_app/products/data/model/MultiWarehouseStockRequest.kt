/*
 * Request body with a required list of sku values as Long numbers.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultiWarehouseStockRequest(
    @Json(name = "sku") val sku: List<Long>
)
