/*
 * Holds an organization type with four required fields; name comes from JSON key value and
 * description from desc.
 */
package ru.renlero.seller.calviLor.api.registration.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganizationTypeDTO(
    @Json(name = "id") val id: Int,
    @Json(name = "value") val name: String,
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "desc") val description: String
)
