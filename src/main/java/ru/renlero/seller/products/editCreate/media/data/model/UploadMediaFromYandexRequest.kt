/*
 * Carries a link string, an Int limit and a YandexTypeDTO type, each mapped to the JSON key of the
 * same name.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadMediaFromYandexRequest(
    @Json(name = "limit")
    val limit: Int,
    @Json(name = "link")
    val link: String,
    @Json(name = "type")
    val type: YandexTypeDTO
)
