/*
 * Holds a product's media content list and rich-content string, read from JSON "content" and
 * "rich_content".
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductMedia(
    @Json(name = "content")
    val content: List<MediaContent>,
    @Json(name = "rich_content")
    val richContent: String)
