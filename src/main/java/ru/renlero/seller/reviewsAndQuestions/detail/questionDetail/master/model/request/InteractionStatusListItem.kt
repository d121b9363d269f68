/*
 * Pairs a review's uuid with an interaction status, both plain required strings; Moshi maps them
 * to review_uuid and interaction_status through a generated adapter.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InteractionStatusListItem(
    @Json(name = "review_uuid") val reviewUuid: String,
    @Json(name = "interaction_status") val interactionStatus: String
)
