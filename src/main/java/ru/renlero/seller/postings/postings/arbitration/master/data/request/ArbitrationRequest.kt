/*
 * Carries one company id and a list of posting numbers as a JSON body; Moshi writes the list under
 * the singular key posting_number.
 */
package ru.renlero.seller.postings.postings.arbitration.master.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArbitrationRequest(
    @Json(name = "company_id") val companyId: String,
    @Json(name = "posting_number") val postingNumberList: List<String>,
)
