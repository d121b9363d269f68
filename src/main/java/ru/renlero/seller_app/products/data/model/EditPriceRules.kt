/*
 * Holds six required float fields: from_price, to_price, and the minimum and maximum discounts in
 * both absolute and percentage form.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditPriceRules(
    @Json(name = "from_price") val fromPrice: Float,
    @Json(name = "max_discount") val maxDiscount: Float,
    @Json(name = "max_discount_percentage") val maxDiscountPercent: Float,
    @Json(name = "min_discount") val minDiscount: Float,
    @Json(name = "min_discount_percentage") val minDiscountPercent: Float,
    @Json(name = "to_price") val toPrice: Float,
)
