/*
 * Holds a spacer's factor, which may be missing or null in JSON.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VLSpacerDTO(
    @Json(name = "factor") val factor: Double?
)
