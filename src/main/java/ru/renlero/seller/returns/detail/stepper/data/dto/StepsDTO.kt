/*
 * Holds one step as JSON carries it: two flags, a label, a state and a key, all required and
 * non-null.
 */
package ru.renlero.seller.returns.detail.stepper.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StepsDTO(
    @Json(name = "active") val active: Boolean,
    @Json(name = "disabled") val disabled: Boolean,
    @Json(name = "label") val label: String,
    @Json(name = "state") val state: StepStateDTO,
    @Json(name = "key") val key: String
)
