/*
 * Wraps the required JSON images array as a list of UploadMediaFromYandexDTO entries.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadMediaFromYandexResponse(
    @Json(name = "images")
    val images: List<UploadMediaFromYandexDTO>,
)
