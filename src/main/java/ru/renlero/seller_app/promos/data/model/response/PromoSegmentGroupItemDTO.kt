/*
 * Describes one segment with required description, id and name strings; id is kept as text rather
 * than as a number.
 */
package ru.renlero.seller_app.promos.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoSegmentGroupItemDTO(
    @Json(name = "description") val description: String,
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String
)
