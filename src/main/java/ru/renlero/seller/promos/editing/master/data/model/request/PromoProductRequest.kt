/*
 * Request body for Moshi that carries an action id, a date range, a product id and its SKU list,
 * all mapped to snake_case JSON keys with no optional field.
 */
package ru.renlero.seller.promos.editing.master.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoProductRequest(
    @Json(name = "action_id")
    val actionId: String,
    @Json(name = "date_from")
    val dateFrom: String,
    @Json(name = "date_to")
    val dateTo: String,
    @Json(name = "product_id")
    val productId: String,
    @Json(name = "skus")
    val skus: List<String>,
)
