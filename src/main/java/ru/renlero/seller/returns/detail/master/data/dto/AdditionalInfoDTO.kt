/*
 * Groups an optional title with an optional list of AdditionalInfoSectionDTO sections, keyed title
 * and values.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalInfoDTO(
    @Json(name = "title")
    val title: String?,
    @Json(name = "values")
    val values: List<AdditionalInfoSectionDTO>?,
)
