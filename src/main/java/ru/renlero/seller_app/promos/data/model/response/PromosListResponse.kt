/*
 * Top-level promo list page: the actions array becomes promos, defaulting to an empty list when
 * absent, and has_next is a required flag.
 */
package ru.renlero.seller_app.promos.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

@JsonClass(generateAdapter = true)
data class PromosListResponse(
    @Json(name = "actions")
    @SkipBadElements
    val promos: List<PromoItemDTO> = emptyList(),
    @Json(name = "has_next") val hasNext: Boolean
)
