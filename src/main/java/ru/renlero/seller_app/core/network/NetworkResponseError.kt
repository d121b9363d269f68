/*
 * Error payload parsed by Moshi, in which both code and message are required non-null strings.
 */
package ru.renlero.seller_app.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkResponseError(
	@Json(name = "code") val code: String,
	@Json(name = "message") val message: String
)
