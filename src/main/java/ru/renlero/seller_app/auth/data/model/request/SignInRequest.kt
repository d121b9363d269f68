/*
 * Holds the user name and password sent when signing in, as two required JSON strings.
 */
package ru.renlero.seller_app.auth.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SignInRequest(
    @Json(name = "user_name") val userName: String,
    @Json(name = "password") val password: String
)
