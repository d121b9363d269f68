/*
 * Request body that holds only a required company id, sent under "company_id".
 */
package ru.renlero.seller.reviewsAndQuestions.master.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetQuestionsCounterRequest(
    @Json(name = "company_id")
    val companyId: String
)
