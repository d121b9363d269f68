/*
 * Request body holding an optional access token under the JSON key access_token.
 */
package ru.renlero.seller_app.platform_stream.auth.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDataRequest(
    @Json(name = "access_token") val accessToken: String?
)
