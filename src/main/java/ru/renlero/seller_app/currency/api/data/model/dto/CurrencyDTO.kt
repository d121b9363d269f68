package ru.renlero.seller_app.currency.api.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Numeric limits arrive as strings, and every field is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class CurrencyDTO(
    @Json(name = "symbol")
    val symbol: String,
    @Json(name = "code")
    val code: String,
    @Json(name = "integer_part_limit_when_editing")
    val integerPartLimitWhenEditing: String,
    @Json(name = "decimal_places")
    val decimalPlaces: String
)
