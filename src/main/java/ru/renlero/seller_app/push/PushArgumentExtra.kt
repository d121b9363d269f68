/*
 * Generic wrapper for a value of any type stored under request_data.
 */
package ru.renlero.seller_app.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushArgumentExtra<TYPE>(
	@Json(name = "request_data") val requestData: TYPE
)
