/*
 * Holds a title and a description, both required non-null strings read under keys of the same
 * names.
 */
package ru.renlero.seller_app.platform_stream.auth.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReasonBodyDTO(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
)
