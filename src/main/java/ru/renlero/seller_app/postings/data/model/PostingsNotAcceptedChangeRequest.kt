/*
 * Holds a company id and a list of posting numbers, both defaulted, serialized as company_id and
 * posting_numbers.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingsNotAcceptedChangeRequest(
  @Json(name = "company_id") val companyId: String = "",
  @Json(name = "posting_numbers") val postingsIds: List<String> = emptyList(),
)
