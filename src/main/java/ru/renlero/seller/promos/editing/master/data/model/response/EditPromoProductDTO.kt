/*
 * Product record decoded from JSON by Moshi. Prices and the discount are Float, while the stock
 * and quantity values stay as strings. Currency is the only nullable property, so it alone may be
 * absent or null in the input. Every other key is required.
 */
package ru.renlero.seller.promos.editing.master.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Float properties hold values in single precision, so amounts with many digits can round when
 * they are parsed.
 */
@JsonClass(generateAdapter = true)
data class EditPromoProductDTO(
    @Json(name = "id")
    val id: String,
    @Json(name = "action_price")
    val actionPrice: Float,
    @Json(name = "base_price")
    val basePrice: Float,
    @Json(name = "currency")
    val currency: String?,
    @Json(name = "discount_percent")
    val discountPercent: Float,
    @Json(name = "fbo_stock")
    val fboStock: String,
    @Json(name = "fbs_stock")
    val fbsStock: String,
    @Json(name = "max_discount_price")
    val maxDiscountPrice: Float,
    @Json(name = "min_action_quantity")
    val minActionQuantity: String,
    @Json(name = "multi_participating")
    val multiParticipating: Boolean,
    @Json(name = "name")
    val name: String,
    @Json(name = "offer_id")
    val offerId: String,
    @Json(name = "price")
    val price: Float,
    @Json(name = "quantity")
    val quantity: String,
    @Json(name = "skus")
    val skus: List<String>,
    @Json(name = "thumbnail")
    val thumbnail: String,
)
