/*
 * Holds one error entry whose code, level and message must all be present as non-null strings.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorsDTO(
    @Json(name = "code")
    val code: String,
    @Json(name = "level")
    val level: String,
    @Json(name = "message")
    val message: String
)
