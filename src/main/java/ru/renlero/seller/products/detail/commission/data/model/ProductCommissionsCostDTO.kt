/*
 * Carries a cost range as BigDecimal values: min is required, while max may be absent or null.
 */
package ru.renlero.seller.products.detail.commission.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ProductCommissionsCostDTO(
    @Json(name = "min") val min: BigDecimal,
    @Json(name = "max") val max: BigDecimal?
)
