/*
 * Question counts per status, all required integers; the JSON keys match the QuestionStatusDTO
 * names other than UNKNOWN.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionsCounterDTO(
    @Json(name = "ALL") val all: Int,
    @Json(name = "ANSWERED") val answered: Int,
    @Json(name = "NEW") val new: Int,
    @Json(name = "SEEN") val seen: Int
)
