/*
 * Models one page of the promo list read from JSON: "actions" maps to promos and is empty when
 * absent, while "has_next" is required.
 */
package ru.renlero.seller.promos.list.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

@JsonClass(generateAdapter = true)
data class PromosListResponse(
    @Json(name = "actions")
    @SkipBadElements
    val promos: List<PromoItemDTO> = emptyList(),
    @Json(name = "has_next")
    val hasNext: Boolean
)
