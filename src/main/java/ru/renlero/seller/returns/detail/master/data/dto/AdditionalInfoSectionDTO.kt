/*
 * A titled group of key and value items; the title and the item list may each be null or absent.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalInfoSectionDTO(
    @Json(name = "title") val title: String?,
    @Json(name = "values") val values: List<AdditionalInfoItemDTO>?,
)
