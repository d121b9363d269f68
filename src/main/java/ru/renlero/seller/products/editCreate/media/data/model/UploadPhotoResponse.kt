/*
 * Wraps one UploadPhotoImageDTO, read from and written to the JSON key image.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UploadPhotoResponse(
    @Json(name = "image")
    public val imageDTO: UploadPhotoImageDTO,
)
