/*
 * Wraps the string stored under the JSON key user_id.
 */
package ru.renlero.seller_app.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushUserId(
	@Json(name = "user_id") val userId: String
)
