/*
 * Holds optional review filters for a request; every field defaults to null and is sent under its
 * own JSON key.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewStatusDTO

@JsonClass(generateAdapter = true)
data class Filter(
    @Json(name = "query") val query: String? = null,
    @Json(name = "rating") val rating: List<Int>? = null,
    @Json(name = "status") val interactionStatus: List<ReviewStatusDTO>? = null
)
