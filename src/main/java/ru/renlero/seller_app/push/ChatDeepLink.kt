/*
 * Wraps the string stored under the JSON key chat_deeplink.
 */
package ru.renlero.seller_app.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatDeepLink(
	@Json(name = "chat_deeplink") val deepLink: String
)
