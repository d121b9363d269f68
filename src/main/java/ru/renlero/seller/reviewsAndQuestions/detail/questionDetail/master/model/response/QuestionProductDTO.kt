/*
 * Product a question refers to: offer id, photo link, title and page URL, each a required non-null
 * string.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionProductDTO(
    @Json(name = "offer_id") val offerId: String,
    @Json(name = "photo_link") val photoLink: String,
    @Json(name = "title") val title: String,
    @Json(name = "url") val url: String
)
