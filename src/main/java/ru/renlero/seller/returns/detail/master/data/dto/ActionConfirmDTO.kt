/*
 * Holds the optional message of a confirm action, read from the JSON key message.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionConfirmDTO(
    @Json(name = "message")
    val message: String?,
)
