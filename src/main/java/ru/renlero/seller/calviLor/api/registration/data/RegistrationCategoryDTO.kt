/*
 * Holds a registration category's integer id and name, as read from and written to JSON.
 */
package ru.renlero.seller.calviLor.api.registration.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationCategoryDTO(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String
)
