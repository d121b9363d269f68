/*
 * Holds the body of a product attribute edit: dimensions, weight and identifiers as strings, both
 * prices as BigDecimal and VAT as a double.
 */
package ru.renlero.seller.products.editCreate.info.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Every property is non-null, and its adapter fails parsing when any key is missing or carries
 * null.
 */
@JsonClass(generateAdapter = true)
data class EditProductAttrsRequest(
    @Json(name = "depth") val depth: String,
    @Json(name = "height") val height: String,
    @Json(name = "name") val name: String,
    @Json(name = "offer_id") val offerId: String,
    @Json(name = "old_price") val oldPrice: BigDecimal,
    @Json(name = "price") val price: BigDecimal,
    @Json(name = "currency") val currency: String,
    @Json(name = "product_id") val productId: String,
    @Json(name = "vat") val vat: Double,
    @Json(name = "weight") val weight: String,
    @Json(name = "width") val width: String
)
