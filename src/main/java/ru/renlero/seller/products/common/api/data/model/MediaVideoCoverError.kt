/*
 * Holds an error code and message, both required strings, read from the code and message keys.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaVideoCoverError(
    @Json(name = "code")
    val code: String,
    @Json(name = "message")
    val message: String
)
