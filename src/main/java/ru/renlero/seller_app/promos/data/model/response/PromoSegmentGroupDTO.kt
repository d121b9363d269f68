/*
 * Wraps the required segments list of a promo segment group, read from the segments key.
 */
package ru.renlero.seller_app.promos.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoSegmentGroupDTO(
    @Json(name = "segments") val segments: List<PromoSegmentGroupItemDTO>
)
