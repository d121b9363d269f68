/*
 * One FAQ section from JSON: a title plus its FaqContentDTO items, read from the "contents" key.
 */
package ru.renlero.seller.products.garmeZo.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarmeZoFaqDTO(
    @Json(name = "title")
    val title: String,
    @Json(name = "contents")
    val content: List<FaqContentDTO>,
)
