/*
 * Describes one entry of that errors array: a code, a message and a list of details, all non-null
 * properties.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateMediaResponseDTO(
    @Json(name = "code")
    val code: String,
    @Json(name = "details")
    val details: List<UpdateMediaDetailsDTO>,
    @Json(name = "message")
    val message: String
)
