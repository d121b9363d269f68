/*
 * Pairs an integer id with a string value, read from the JSON keys id and value.
 */
package ru.renlero.seller.calviLor.api.registration.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommodityItemsDTO(
    @Json(name = "id") val id: Int,
    @Json(name = "value") val value: String
)
