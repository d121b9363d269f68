/*
 * Error part of a reply; both code and message are required strings.
 */
package ru.renlero.seller_app.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkResponseError(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String
)
