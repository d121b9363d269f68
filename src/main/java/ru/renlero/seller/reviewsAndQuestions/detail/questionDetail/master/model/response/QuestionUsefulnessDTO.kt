/*
 * Usefulness count for a question, read from the required integer key useful.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionUsefulnessDTO(
    @Json(name = "useful") val useful: Int
)
