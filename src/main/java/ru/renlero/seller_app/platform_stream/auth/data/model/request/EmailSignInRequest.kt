/*
 * Request body carrying only a user name under the JSON key user_name.
 */
package ru.renlero.seller_app.platform_stream.auth.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailSignInRequest(
    @Json(name = "user_name") val userName: String
)
