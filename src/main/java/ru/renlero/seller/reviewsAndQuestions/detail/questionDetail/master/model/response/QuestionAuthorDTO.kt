/*
 * Holds a question author's required name, read from the JSON key "name".
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionAuthorDTO(
    @Json(name = "name") val name: String,
)
