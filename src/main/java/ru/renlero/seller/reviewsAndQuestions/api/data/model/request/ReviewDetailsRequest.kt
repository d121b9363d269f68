/*
 * Wraps one required review identifier, serialized under the review_uuid key.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewDetailsRequest(
    @Json(name ="review_uuid") val reviewUuid: String,
)
