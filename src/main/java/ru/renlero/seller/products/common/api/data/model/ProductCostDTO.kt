/*
 * Holds a cost range for Moshi: min and currency are required, max may be null, and amounts are
 * BigDecimal.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ProductCostDTO(
    @Json(name = "min")
    val min: BigDecimal,
    @Json(name = "max")
    val max: BigDecimal?,
    @Json(name = "currency")
    val currency: String,
)
