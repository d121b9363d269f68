/*
 * Describes a money input: a field name, a hint, and minimum, maximum and current values, each a
 * VLValueDTO, under snake_case JSON keys.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VLMoneyInputDTO(
    @Json(name = "field_name")
    val fieldName: String,
    @Json(name = "hint")
    val hint: String,
    @Json(name = "min_value")
    val minValue: VLValueDTO,
    @Json(name = "max_value")
    val maxValue: VLValueDTO,
    @Json(name = "value")
    val value: VLValueDTO,
)
