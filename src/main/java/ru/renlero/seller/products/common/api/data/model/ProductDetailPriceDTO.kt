/*
 * Holds a product's price details for JSON through Moshi, with old_price mapped to
 * priceBeforeSale. The first four values are required, while both marketing prices are nullable,
 * so their keys may be absent or null.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
public data class ProductDetailPriceDTO(
  @Json(name = "old_price") public val priceBeforeSale: BigDecimal,
  @Json(name = "price") public val price: BigDecimal,
  @Json(name = "currency") public val currency: String,
  @Json(name = "vat") public val vat: Long,
  @Json(name = "marketing_seller_price") public val marketingSellerPrice: BigDecimal?,
  @Json(name = "marketing_price") public val marketingPrice: BigDecimal?
)
