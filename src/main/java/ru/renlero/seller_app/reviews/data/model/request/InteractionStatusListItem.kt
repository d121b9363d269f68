/*
 * Pairs a review UUID with an interaction status string; both are required and non-null.
 */
package ru.renlero.seller_app.reviews.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InteractionStatusListItem(
    @Json(name = "review_uuid") val reviewUuid: String,
    @Json(name = "interaction_status") val interactionStatus: String,
)
