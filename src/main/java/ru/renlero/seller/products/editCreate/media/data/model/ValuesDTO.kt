/*
 * Pairs a source URL, read from src_url, with a title; both are required non-null strings.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValuesDTO(
    @Json(name = "src_url") val srcUrl: String,
    @Json(name = "title") val title: String
)
