/*
 * Carries a company id and a list of posting numbers, serialized under the JSON keys company_id
 * and posting_number.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LabelCreateRequest(@Json(name = "company_id") val companyId: String,
                              @Json(name = "posting_number") val postingNumberList: List<String>)
