/*
 * Holds a required error_message string and a nullable video, mapped from the same-named JSON
 * keys.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ValidateYouTubeResponse(
    @Json(name = "error_message")
    public val errorMessage: String,
    @Json(name = "video")
    public val video: VideoYouTubeDTO?,
)
