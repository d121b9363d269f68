/*
 * Top-level response holding a delivery-commission flag and the list of ProductCommission entries,
 * read from snake_case JSON keys.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCommissionsResponse(
    @Json(name = "has_new_delivery_commission")
    val hasNewDeliveryCommission: Boolean,
    @Json(name = "commissions")
    val commissions: List<ProductCommission>,
)
