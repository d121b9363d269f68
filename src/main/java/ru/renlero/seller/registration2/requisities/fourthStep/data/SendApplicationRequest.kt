/*
 * Holds one company id string, which Moshi serializes under the JSON key company_id.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendApplicationRequest(
    @Json(name = "company_id")
    val companyId: String,
)
