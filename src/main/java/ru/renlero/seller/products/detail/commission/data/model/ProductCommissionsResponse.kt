/*
 * Top-level commission payload: a list of service entries, a subtitle read from sub_title, a cost
 * range stored as title, and a currency string.
 */
package ru.renlero.seller.products.detail.commission.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCommissionsResponse(
    @Json(name = "services") val services: List<ProductCommissionsServiceDTO>,
    @Json(name = "sub_title") val subtitle: String,
    @Json(name = "title") val title: ProductCommissionsCostDTO,
    @Json(name = "currency") val currency: String
)
