/*
 * Lists the media kinds, which Moshi's built-in enum handling matches to the JSON strings image
 * and video by their Json names.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MediaContentTypeVO {
    @Json(name = "image")
    IMAGE,
    @Json(name = "video")
    VIDEO
}
