/*
 * Holds one highlight entry; all four properties are required and non-null, and min_discount is
 * read as an Int.
 */
package ru.renlero.seller_app.promos.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoHighlightsItemDTO(
    @Json(name = "category")  val category: String,
    @Json(name = "id")  val id: String,
    @Json(name = "min_discount")  val minDiscount: Int,
    @Json(name = "parameters")  val parameters: List<PromoParameterDTO>
)
