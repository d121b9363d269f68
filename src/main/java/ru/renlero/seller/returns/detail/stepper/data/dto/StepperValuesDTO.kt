/*
 * Holds one key and value pair read from JSON by Moshi; missing keys become null.
 */
package ru.renlero.seller.returns.detail.stepper.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StepperValuesDTO(
    @Json(name = "value") val value: String? = null,
    @Json(name = "key") val key: String? = null,
)
