/*
 * Describes one named item with its URL and a validation error that may be null or absent.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemsDTO(
    @Json(name = "name")
    val name: String,
    @Json(name = "validation_error")
    val validationError: ValidationErrorDTO?,
    @Json(name = "url")
    val url: String
)
