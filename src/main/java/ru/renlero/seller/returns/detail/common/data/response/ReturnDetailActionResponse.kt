/*
 * Carries the message string a return detail action call returns in JSON.
 */
package ru.renlero.seller.returns.detail.common.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnDetailActionResponse(
    @Json(name = "message") val message: String
)
