/*
 * Lists the two string values IMAGES and VIDEOS, each read and written through its @Json name.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class YandexTypeDTO {
    @Json(name = "IMAGES") IMAGES,
    @Json(name = "VIDEOS") VIDEOS
}
