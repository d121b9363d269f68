/*
 * Carriage and company identifiers serialized as a JSON object, both as required strings.
 */
package ru.renlero.seller.postings.carriages.detail.common.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonCarriageRequest(
    @Json(name = "carriage_id") val carriageId: String,
    @Json(name = "company_id") val companyId: String
)
