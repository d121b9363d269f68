/*
 * Holds a promo badge as two required strings, its colour and its title.
 */
package ru.renlero.seller.promos.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reading and writing this class goes through PromoBadgeDTOJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class PromoBadgeDTO(
    @Json(name = "color") val color: String,
    @Json(name = "title") val title: String,
)
