/*
 * Wraps the required review UUID, sent under the key review_uuid.
 */
package ru.renlero.seller_app.reviews.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewDetailsRequest(
    @Json(name = "review_uuid") val reviewUuid: String,
)
