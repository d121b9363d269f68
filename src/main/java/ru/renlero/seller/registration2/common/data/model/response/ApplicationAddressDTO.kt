/*
 * Application address held as eight required strings, each read from the JSON key of the same
 * name. Every key must be present with a string value.
 */
package ru.renlero.seller.registration2.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationAddressDTO(
    @Json(name = "building")
    val building: String,
    @Json(name = "city")
    val city: String,
    @Json(name = "country")
    val country: String,
    @Json(name = "housing")
    val housing: String,
    @Json(name = "region")
    val region: String,
    @Json(name = "room")
    val room: String,
    @Json(name = "street")
    val street: String,
    @Json(name = "zip")
    val zip: String,
)
