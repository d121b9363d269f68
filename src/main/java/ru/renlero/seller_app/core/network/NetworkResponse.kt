/*
 * Envelope parsed by Moshi that holds an optional result of any type and an optional error.
 */
package ru.renlero.seller_app.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkResponse<out RESULT_TYPE>(
	@Json(name = "result") val result: RESULT_TYPE?,
	@Json(name = "error") val error: NetworkResponseError?
)
