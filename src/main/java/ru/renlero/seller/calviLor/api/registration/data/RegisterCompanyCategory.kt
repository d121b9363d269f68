/*
 * Holds a company category: an integer id and a type string under JSON keys of the same names.
 */
package ru.renlero.seller.calviLor.api.registration.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterCompanyCategory(
    @Json(name = "id") val id: Int,
    @Json(name = "type") val type: String
)
