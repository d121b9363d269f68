/*
 * Useful and unuseful vote counts, both required integers under the keys useful and unuseful.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsefulnessDTO(
    @Json(name = "unuseful") val unuseful: Int,
    @Json(name = "useful") val useful: Int
)
