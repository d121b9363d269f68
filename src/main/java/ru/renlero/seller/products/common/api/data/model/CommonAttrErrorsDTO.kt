/*
 * Holds one attribute error read from JSON: a description, a field and a level, all required
 * strings.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonAttrErrorsDTO(
    @Json(name = "description") 
    val description: String,
    @Json(name = "field") 
    val field: String,
    @Json(name = "level") 
    val level: String
)
