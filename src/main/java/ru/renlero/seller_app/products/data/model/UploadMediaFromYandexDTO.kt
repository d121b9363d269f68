/*
 * Holds one media entry with a url and a name, both required non-null JSON strings.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadMediaFromYandexDTO(
    @Json(name = "url")
    val url: String,
    @Json(name = "name")
    val name: String,
)
