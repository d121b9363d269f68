/*
 * Holds one index entry from JSON: a nested ColorIndexDTO with its title and tooltip, a flag plus
 * a quantity kept as a String, and three Int percentages, two of them paired with a String prefix.
 */
package ru.renlero.seller.products.garmeZo.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IndexDTO(
    @Json(name = "color_index")
    val colorIndex: ColorIndexDTO,
    @Json(name = "color_index_title")
    val colorIndexTitle: String,
    @Json(name = "color_index_tooltip")
    val colorIndexTooltip: String,
    @Json(name = "is_quantity_shown")
    val isQuantityShown: Boolean,
    @Json(name = "quantity")
    val quantity: String,
    @Json(name = "percentage_prefix")
    val percentagePrefix: String,
    @Json(name = "percentage")
    val percentage: Int,
    @Json(name = "daily_percentage_change")
    val dailyPercentageChange: Int,
    @Json(name = "recommendation_prefix")
    val recommendationPrefix: String,
    @Json(name = "recommendation_percentage")
    val recommendationPercentage: Int
)
