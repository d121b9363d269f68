/*
 * One commission service entry: a required cost range and name, an optional whole-number percent,
 * and an optional list of nested entries of the same type, so entries can form a tree.
 */
package ru.renlero.seller.products.detail.commission.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCommissionsServiceDTO(
    @Json(name = "cost") val cost: ProductCommissionsCostDTO,
    @Json(name = "name") val name: String,
    @Json(name = "percent") val percent: Int?,
    @Json(name = "services") val services: List<ProductCommissionsServiceDTO>?
)
