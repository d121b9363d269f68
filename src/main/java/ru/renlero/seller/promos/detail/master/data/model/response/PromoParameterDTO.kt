/*
 * Moshi model of one label/value pair in a promo highlight's parameters; both strings are
 * required.
 */
package ru.renlero.seller.promos.detail.master.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoParameterDTO(
    @Json(name = "label")
    val label: String,
    @Json(name = "value")
    val value: String,
)
