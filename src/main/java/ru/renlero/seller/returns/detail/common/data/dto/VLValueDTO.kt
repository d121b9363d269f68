/*
 * Holds an amount as a Double together with a currency string, and both are required.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VLValueDTO(
    @Json(name = "amount") val amount: Double,
    @Json(name = "currency") val currency: String
)
