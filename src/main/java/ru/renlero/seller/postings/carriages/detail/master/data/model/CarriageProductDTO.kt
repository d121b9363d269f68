/*
 * Immutable record of one product line decoded from JSON: four String fields and an Int quantity.
 * None is nullable, so each key must be present.
 */
package ru.renlero.seller.postings.carriages.detail.master.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarriageProductDTO (
    @Json(name = "price") val price: String,
    @Json(name = "product_offer_id") val productOfferId: String,
    @Json(name = "product_name") val productName: String,
    @Json(name = "product_id") val productId: String,
    @Json(name = "quantity") val quantity: Int
)
