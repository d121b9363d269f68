/*
 * A VAT rate with a display title and a numeric value, both required.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VatRatesDTO(
  @Json(name = "title") val title: String,
  @Json(name = "value") val value: Double,
)
