/*
 * Describes a product's price index from JSON: colour indices, a minimum price with its currency
 * and index value, and the price source's name, description, type and URL. Every property is
 * required and has no default.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * generateAdapter pairs this class with ProductPriceIndexDTOJsonAdapter, which maps the snake_case
 * names below.
 */
@JsonClass(
    generateAdapter = true
)
data class ProductPriceIndexDTO(
    @Json(name = "color_index")
    val colorIndex: ProductDTO.PriceColorIndexDTO,
    @Json(name = "min_price")
    val minPrice: BigDecimal,
    @Json(name = "min_price_color_index")
    val minPriceColorIndex: ProductDTO.PriceColorIndexDTO,
    @Json(name = "min_price_currency")
    val minPriceCurrency: String,
    @Json(name = "min_price_index_value")
    val minPriceIndexValue: Double,
    @Json(name = "min_price_source")
    val minPriceSource: String,
    @Json(name = "min_price_source_description")
    val minPriceSourceDescription: String,
    @Json(name = "min_price_source_type")
    val minPriceSourceType: String,
    @Json(name = "min_price_source_url")
    val minPriceSourceUrl: String
)
