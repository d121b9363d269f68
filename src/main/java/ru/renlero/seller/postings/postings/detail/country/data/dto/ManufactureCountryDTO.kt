/*
 * Holds a required id and value, both strings, read from JSON keys of the same names.
 */
package ru.renlero.seller.postings.postings.detail.country.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManufactureCountryDTO(
    @Json(name = "id")
    val id: String,
    @Json(name = "value")
    val value: String
)
