/*
 * Plain data holder for the product attached to a review, mapped from four required snake_case
 * JSON string keys by its generated Moshi adapter.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.response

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
    val itemTitle: String
)
