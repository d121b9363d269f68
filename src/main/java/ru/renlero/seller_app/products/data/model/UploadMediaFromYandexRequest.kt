package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both limit and link are required; nothing is defaulted when parsing.
 */
@JsonClass(generateAdapter = true)
data class UploadMediaFromYandexRequest(
    @Json(name = "limit")
    val limit: Int,
    @Json(name = "link")
    val link: String,
)
