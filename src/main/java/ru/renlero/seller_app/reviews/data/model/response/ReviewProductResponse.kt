/*
 * Holds the product a review belongs to, binding its four JSON keys to non-null Kotlin string
 * properties for Moshi.
 */
package ru.renlero.seller_app.reviews.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewProductResponse(

    @Json(name = "item_sku")
    val itemSku: String,

    @Json(name = "item_url")
    val itemUrl: String,

    @Json(name = "item_article")
    val itemArticle: String,

    @Json(name = "item_title")
    val itemTitle: String,
)
