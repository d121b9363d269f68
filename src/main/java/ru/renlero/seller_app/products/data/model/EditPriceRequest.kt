/*
 * Carries one product's new price, optional previous price and VAT, serialized under offer_id,
 * old_price, price and vat.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EditPriceRequest(
    @Json(name = "offer_id") val productId: String,
    @Json(name = "old_price") val oldPrice: Long?,
    @Json(name = "price") val price: Long,
    @Json(name = "vat") val vat: Long,
)
