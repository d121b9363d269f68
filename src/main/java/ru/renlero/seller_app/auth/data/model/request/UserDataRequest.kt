/*
 * Holds an access token sent as access_token, which may be null.
 */
package ru.renlero.seller_app.auth.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UserDataRequest(
    @Json(name = "access_token") val accessToken: String?,
)
