/*
 * Moshi model of a JSON object with three required string fields: description, id and level.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalAttrErrorsDTO(
    @Json(name = "description") val description: String,
    @Json(name = "id") val id: String,
    @Json(name = "level") val level: String
)
