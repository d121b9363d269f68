/*
 * Holds one validation error as a required, non-null code string and message string.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationErrorDTO(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String
)
