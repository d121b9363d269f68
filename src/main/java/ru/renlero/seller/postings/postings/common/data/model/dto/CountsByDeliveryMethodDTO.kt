/*
 * Holds one posting count tied to a delivery method, its tpl provider and its warehouse, read from
 * snake_case JSON keys. Every field is non-nullable, so the whole object fails to parse if any key
 * is missing or null.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountsByDeliveryMethodDTO(
    @Json(name = "count")
    val count: Long,
    @Json(name = "delivery_method")
    val deliveryMethod: String,
    @Json(name = "delivery_method_id")
    val deliveryMethodId: String,
    @Json(name = "is_express")
    val isExpress: Boolean,
    @Json(name = "tpl_integration_type")
    val tplIntegrationType: String,
    @Json(name = "tpl_provider")
    val tplProvider: String,
    @Json(name = "tpl_provider_id")
    val tplProviderId: String,
    @Json(name = "warehouse")
    val warehouseName: String,
    @Json(name = "warehouse_id")
    val warehouseId: String,
)
