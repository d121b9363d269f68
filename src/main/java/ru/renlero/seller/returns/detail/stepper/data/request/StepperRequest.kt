/*
 * Request body for a stepper call, with three required strings and an action that is nullable but
 * has no default. It also has three optional fields that are null when not passed.
 */
package ru.renlero.seller.returns.detail.stepper.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renlero.seller.returns.detail.stepper.data.dto.ReturnValuesDTO

@JsonClass(generateAdapter = true)
data class StepperRequest(
    @Json(name = "object_id") val returnId: String,
    @Json(name = "delivery_schema") val deliverySchema: String,
    @Json(name = "stepper_key") val stepperKey: String,
    @Json(name = "action") val action: String?,
    @Json(name = "active_step_key") val activeStepKey: String? = null,
    @Json(name = "next_step_key") val nextStepKey: String? = null,
    @Json(name = "values") val values: List<ReturnValuesDTO>? = null
)
