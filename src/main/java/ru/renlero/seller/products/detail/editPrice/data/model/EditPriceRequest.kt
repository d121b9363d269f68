/*
 * Carries a price update for one offer, with offer_id mapped to productId;
 * @JsonClass(generateAdapter = true) makes Moshi look up EditPriceRequestJsonAdapter for it.
 */
package ru.renlero.seller.products.detail.editPrice.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
class EditPriceRequest(
    @Json(name = "offer_id") val productId: String,
    @Json(name = "old_price") val oldPrice: BigDecimal?,
    @Json(name = "price") val price: BigDecimal,
    @Json(name = "currency") val currency: String,
    @Json(name = "vat") val vat: Long,
    @Json(name = "min_auto_price") val minAutoPrice: BigDecimal?,
)
