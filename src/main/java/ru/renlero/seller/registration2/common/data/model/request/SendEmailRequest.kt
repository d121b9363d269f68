/*
 * Request body whose email property travels in JSON under the name "user_name".
 */
package ru.renlero.seller.registration2.common.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendEmailRequest(
    @Json(name = "user_name")
    val email: String,
)
