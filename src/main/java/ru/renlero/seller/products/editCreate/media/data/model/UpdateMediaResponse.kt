/*
 * Holds the "errors" array of a media update reply, each entry one UpdateMediaResponseDTO.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateMediaResponse(
    @Json(name = "errors")
    val errors: List<UpdateMediaResponseDTO>
)
