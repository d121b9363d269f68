/*
 * Product record of a return, mapped to snake_case JSON keys. Only mainImage and clientPrice have
 * defaults, so Kotlin callers must pass currency even when it is null.
 */
package ru.renlero.seller.returns.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnProductDTO(
    @Json(name = "id")
    val id: String,
    @Json(name = "main_image")
    val mainImage: String? = null,
    @Json(name = "price")
    val price: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "currency")
    val currency: String?,
    @Json(name = "sku")
    val sku: String,
    @Json(name = "offer_id")
    val offerId: String,
    @Json(name = "client_price")
    val clientPrice: ClientPriceDTO? = null,
)
