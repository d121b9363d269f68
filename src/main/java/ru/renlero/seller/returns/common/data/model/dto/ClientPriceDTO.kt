/*
 * Price amount with an optional currency code, mapped from JSON by Moshi.
 */
package ru.renlero.seller.returns.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientPriceDTO(
    @Json(name = "value") val value: Double,
    @Json(name = "currency_code") val currencyCode: String?
)
