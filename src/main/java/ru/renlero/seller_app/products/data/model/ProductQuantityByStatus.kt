/*
 * Holds product counts per listing status as read from JSON; every count is an optional Long that
 * defaults to null, so a missing key and an explicit null both give null.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductQuantityByStatus(
    @Json(name = "status_all") val all: Long? = null,
    @Json(name = "status_in_sale") val onSale: Long? = null,
    @Json(name = "status_to_supply") val readyToSale: Long? = null,
    @Json(name = "status_archived") val archived: Long? = null,
    @Json(name = "status_partial_approved") val badDescription: Long? = null,
    @Json(name = "status_validation_state_fail") val withErrors: Long? = null
)
