/*
 * One selectable attribute value with id, info, picture and value, all required non-null strings
 * in JSON.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValueDTO(
    @Json(name = "id") val id: String,
    @Json(name = "info") val info: String,
    @Json(name = "picture") val picture: String,
    @Json(name = "value") val value: String
)
