/*
 * Request body that carries a company id and a list of posting numbers under snake_case JSON keys.
 */
package ru.renlero.seller.postings.postings.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingCancelReasonRequest(
    @Json(name = "company_id") val companyId: String,
    @Json(name = "posting_number") val postingNumber: List<String>
)
