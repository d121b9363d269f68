/*
 * Wraps the string stored under the JSON key id.
 */
package ru.renlero.seller_app.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestId(
	@Json(name = "id") val id: String
)
