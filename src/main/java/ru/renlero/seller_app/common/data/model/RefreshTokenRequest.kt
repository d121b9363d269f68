/*
 * Request body that carries a single refresh token under the JSON key refresh_token.
 */
package ru.renlero.seller_app.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RefreshTokenRequest(
    @Json(name = "refresh_token") val refreshToken: String
)
