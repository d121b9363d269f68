/*
 * Holds one promo parameter as a pair of required strings, read from the JSON keys label and
 * value.
 */
package ru.renlero.seller_app.promos.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoParameterDTO(
    @Json(name = "label") val label: String,
    @Json(name = "value") val value: String
)
