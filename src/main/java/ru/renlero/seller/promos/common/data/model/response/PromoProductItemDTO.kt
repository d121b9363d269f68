/*
 * Describes one product in a promo list as read from JSON, holding its prices, stock counts, SKUs
 * and offer id. Several JSON keys differ from the property names; for example "quantity" fills
 * actionStock.
 */
package ru.renlero.seller.promos.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * autoAdd is the only property with a default: false is used only when "auto_add" is absent, and
 * an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class PromoProductItemDTO(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "thumbnail") val thumbnail: String,
    @Json(name = "currency") val currency: String?,
    @Json(name = "action_price") val actionPrice: Double,
    @Json(name = "quantity") val actionStock: String?,
    @Json(name = "fbs_stock") val fbsStock: Int,
    @Json(name = "price") val price: Double,
    @Json(name = "auto_add") val autoAdd: Boolean? = false,
    @Json(name = "fbo_stock") val fboStock: Int,
    @Json(name = "max_discount_price") val maxDiscountPrice: Double?,
    @Json(name = "discount_percent") val discountPercent: Double,
    @Json(name = "offer_id") val offerId: String,
    @Json(name = "skus") val skus: List<String>,
)
