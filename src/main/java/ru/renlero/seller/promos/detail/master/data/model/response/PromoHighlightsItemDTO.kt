/*
 * Moshi model of one promo highlight: a missing "category" takes its declared default, while id,
 * min_discount and parameters must be present.
 */
package ru.renlero.seller.promos.detail.master.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoHighlightsItemDTO(
    @Json(name = "category")
    val category: String = "",
    @Json(name = "id")
    val id: String,
    @Json(name = "min_discount")
    val minDiscount: Int,
    @Json(name = "parameters")
    val parameters: List<PromoParameterDTO>,
)
