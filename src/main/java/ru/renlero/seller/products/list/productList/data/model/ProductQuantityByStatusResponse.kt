/*
 * Holds product counts per status as read from the count endpoint, with each JSON key mapped to a
 * property through its @Json name.
 */
package ru.renlero.seller.products.list.productList.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every count is nullable and defaults to null, so a key missing from the response leaves that
 * property null and the parse still succeeds.
 */
@JsonClass(generateAdapter = true)
data class ProductQuantityByStatusResponse(
    @Json(name = "status_all") val all: Long? = null,
    @Json(name = "status_in_sale") val onSale: Long? = null,
    @Json(name = "status_to_supply") val readyToSale: Long? = null,
    @Json(name = "status_archived") val archived: Long? = null,
    @Json(name = "status_partial_approved") val requiresImprovement: Long? = null,
    @Json(name = "status_validation_state_fail") val withErrors: Long? = null,
    @Json(name = "status_image_absent") val imageAbsent: Long? = null,
    @Json(name = "status_removed_from_sale") val removedFromSale: Long? = null
)
