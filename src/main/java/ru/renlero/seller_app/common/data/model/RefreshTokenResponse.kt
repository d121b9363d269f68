/*
 * Holds the access token and refresh token returned together, read from the keys access_token and
 * refresh_token.
 */
package ru.renlero.seller_app.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RefreshTokenResponse(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "refresh_token") val refreshToken: String
)
