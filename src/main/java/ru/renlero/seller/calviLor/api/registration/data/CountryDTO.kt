/*
 * Describes a country by three required strings: name, uid, and alpha2 from JSON key alpha_2.
 */
package ru.renlero.seller.calviLor.api.registration.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryDTO(
    @Json(name = "name") val name: String,
    @Json(name = "uid") val uid: String,
    @Json(name = "alpha_2") val alpha2: String
)
