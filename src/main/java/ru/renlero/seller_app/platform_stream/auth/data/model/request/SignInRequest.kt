/*
 * Request body pairing a user name and password under JSON keys user_name and password.
 */
package ru.renlero.seller_app.platform_stream.auth.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInRequest(
    @Json(name = "user_name") val userName: String,
    @Json(name = "password") val password: String
)
