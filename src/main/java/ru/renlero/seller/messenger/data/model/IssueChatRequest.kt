/*
 * Body for create-blank issue chat requests: company id and source.
 */
package ru.renlero.seller.messenger.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class IssueChatRequest(
    @Json(name = "company_id") val companyId: String,
    @Json(name = "source") val source: String,
)
