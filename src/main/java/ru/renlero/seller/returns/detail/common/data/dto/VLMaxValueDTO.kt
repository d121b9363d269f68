/*
 * Pairs an integer amount with a currency string under the JSON keys amount and currency.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VLMaxValueDTO(
    @Json(name = "amount")
    val amount: Int,
    @Json(name = "currency")
    val currency: String,
)
