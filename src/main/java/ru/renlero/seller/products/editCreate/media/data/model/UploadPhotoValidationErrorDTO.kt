/*
 * Holds a validation error's code and message, both required strings mapped from the same-named
 * JSON keys.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UploadPhotoValidationErrorDTO(
    @Json(name = "code")
    public val code: String,
    @Json(name = "message")
    public val message: String,
)
