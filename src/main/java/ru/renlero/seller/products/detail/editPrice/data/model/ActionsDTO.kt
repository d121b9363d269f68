/*
 * Holds one action's title and the moments it starts and ends, read from the JSON keys title,
 * date_from and date_to.
 */
package ru.renlero.seller.products.detail.editPrice.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class ActionsDTO(
    @Json(name = "title") val title: String,
    @Json(name = "date_from") val dateFrom: LocalDateTime,
    @Json(name = "date_to") val dateTo: LocalDateTime,
)
