/*
 * Holds a JSON object with an optional list of content entries and a required title.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DalreMexDTO(
    @Json(name = "content") val content: List<VLContentDTO>?,
    @Json(name = "title") val title: VLTitleDTO
)
