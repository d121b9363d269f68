/*
 * Holds an optional search text, a rating list and a ReviewStatus list for a review filter; every
 * property defaults to null.
 */
package ru.renlero.seller_app.reviews.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.reviews.data.model.response.ReviewStatus

@JsonClass(generateAdapter = true)
data class Filter(
    @Json(name = "query") val query: String? = null,
    @Json(name = "rating") val rating: List<Int>? = null,
    @Json(name = "status") val interactionStatus: List<ReviewStatus>? = null,
)
