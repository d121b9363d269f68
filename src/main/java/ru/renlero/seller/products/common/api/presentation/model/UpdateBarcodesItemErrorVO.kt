/*
 * Holds one error's code and message, read from the JSON keys code and message.
 */
package ru.renlero.seller.products.common.api.presentation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateBarcodesItemErrorVO(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String
)
