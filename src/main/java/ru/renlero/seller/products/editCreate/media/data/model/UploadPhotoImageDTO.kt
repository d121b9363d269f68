/*
 * Every field is optional and defaults to null; the JSON key validation_error fills errorDTO.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadPhotoImageDTO(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "validation_error")
    val errorDTO: UploadPhotoValidationErrorDTO? = null
)
