/*
 * Holds two lists of EditPriceRules, one read from old_price_discount and one from
 * premium_discount, for Moshi to map.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetailEditPriceRules(
    @Json(name = "old_price_discount")
    val priceBeforeSaleRules: List<EditPriceRules>,
    @Json(name = "premium_discount")
    val premiumPriceRules: List<EditPriceRules>,
)
