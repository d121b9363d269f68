/*
 * Moshi-serialized body carrying a company id under company_id and a list of integer ids under id.
 */
package ru.renlero.seller.reviewsAndQuestions.common.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkQuestionAsSeenRequest(
    @Json(name = "company_id")
    val companyId: String,
    @Json(name = "id")
    val id: List<Int>
)
