/*
 * JSON model of a product price: a currency string, price and old price as BigDecimal, and an Int
 * vat, with all four keys required.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class GetProductCopyPriceDTO(@Json(name = "currency") val currency: String, @Json(name = "price") val price: BigDecimal, @Json(name = "old_price") val oldPrice: BigDecimal, @Json(name = "vat") val vat: Int)
