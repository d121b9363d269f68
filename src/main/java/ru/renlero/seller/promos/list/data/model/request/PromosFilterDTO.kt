/*
 * Filter part of the promotions list request; all three fields are nullable and map to snake_case
 * JSON keys.
 */
package ru.renlero.seller.promos.list.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromosFilterDTO(
    @Json(name = "is_ended") val isEnded: Boolean? = null,
    @Json(name = "is_participated") val isParticipated: Boolean?,
    @Json(name = "action_type") val actionType: String? = null
)
