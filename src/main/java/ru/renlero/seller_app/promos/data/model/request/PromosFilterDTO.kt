/*
 * Holds the filter sent inside a promo list request; isEnded and actionType default to null when
 * omitted, but isParticipated must always be passed, even as null.
 */
package ru.renlero.seller_app.promos.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromosFilterDTO(
    @Json(name = "isEnded")
    val isEnded: Boolean? = null,

    @Json(name = "isParticipated")
    val isParticipated: Boolean?,

    @Json(name = "actionType")
    val actionType: String? = null,
)
