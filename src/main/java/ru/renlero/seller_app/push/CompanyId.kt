/*
 * Wraps the string stored under the JSON key company_id.
 */
package ru.renlero.seller_app.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyId(
	@Json(name = "company_id") val companyId: String
)
